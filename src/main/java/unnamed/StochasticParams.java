/*
 * Stochastic indicator settings k, d and m, read from JSON through Gson. They supply value
 * equality, a sized empty output state and a masked copy helper. The IndicatorParams methods route
 * to getMagnitude, getDimension and createEmptyState.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class StochasticParams implements IndicatorParams {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StochasticParams)) {
            return false;
        }
        StochasticParams stochasticParams = (StochasticParams) obj;
        return this.k == stochasticParams.k && this.d == stochasticParams.d && this.m == stochasticParams.m;
    }

    public final int getD() {
        return this.d;
    }

    public final int getK() {
        return this.k;
    }

    public final int getM() {
        return this.m;
    }

    public final int getMagnitude() {
        return this.k;
    }

    public final int getDimension() {
        // Example: k=14, d=3, m=3 gives 14+3+3+1 = 21.
        return this.k + this.d + this.m + 1;
    }

    @Override
    public final int hashCode() {
        // Example: with k=14, d=3, m=3, ((14*31)+3)*31+3 = 13550. Equal instances therefore hash
        // equally, as equals compares the same three fields.
        return (((getK() * 31) + this.d) * 31) + getM();
    }

    /**
     * The JSON keys are uppercase K and D, and lowercase m.
     */
    @SerializedName("K")
    private final int k;
    @SerializedName("D")
    private final int d;
    @SerializedName("m")
    private final int m;

    public final StochasticOutput createEmptyState() {
        // Both arrays get the same length, k+d+m+1.
        return new StochasticOutput(new double[getDimension()], new double[getDimension()]);
    }

    public StochasticParams(int k, int d, int m) {
        this.k = k;
        this.d = d;
        this.m = m;
    }

    @Override
    public final String toString() {
        return TextUtils2.concatTwo(GeneralUtils.buildInterleaved("StochasticParams(k=", this.k, ", d=", this.d, ", m="), this.m, ")").toString();
    }

    // Each set bit in i4 takes the matching value (k, d, m) from the source instead of the argument
    public static StochasticParams copy(StochasticParams stochasticParams, int i, int i2, int i3, int i4) {
        // Example: mask 5 (bits 1 and 4) takes k and m from the source and keeps the passed d.
        if ((i4 & 1) != 0) {
            i = stochasticParams.k;
        }
        if ((i4 & 2) != 0) {
            i2 = stochasticParams.d;
        }
        if ((i4 & 4) != 0) {
            i3 = stochasticParams.m;
        }
        return new StochasticParams(i, i2, i3);
    }

    // IndicatorParams, read through this class's own names.
    @Override
    public final int getPeriod() {
        return getMagnitude();
    }

    @Override
    public final int getMinCount() {
        return getDimension();
    }

    @Override
    public final BandOutput getBand() {
        return (BandOutput) createEmptyState();
    }
}
