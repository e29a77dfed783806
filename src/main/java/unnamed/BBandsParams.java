/*
 * Holds an immutable period and deviation multiplier, serialized by Gson under the names period
 * and optInNbDev, and derives from them the buffer sizes an indicator needs. The IndicatorParams
 * methods read back through this class's own accessors, so getMinCount and getBand agree with
 * getDoubleCount and newBuffers.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class BBandsParams implements IndicatorParams {
    @SerializedName("period")
    private final int period;
    @SerializedName("optInNbDev")
    private final double optInNbDev;

    public BBandsParams(int i, double d) {
        this.period = i;
        this.optInNbDev = d;
    }

    /**
     * The mask picks which arguments to ignore: bit 1 replaces i with this period and bit 2
     * replaces d with this deviation, so copy(p, 0, 2.5, 1) yields p's period with deviation 2.5.
     */
    public static BBandsParams copy(final  BBandsParams value, int i, double d, int i3) {
        if ((i3 & 1) != 0) {
            i = value.period;
        }
        if ((i3 & 2) != 0) {
            d = value.optInNbDev;
        }
        return new BBandsParams(i, d);
    }

    public final BBandsOutput newBuffers() {
        // Allocates three new arrays of period*2 doubles on each call, so period 20 gives three
        // arrays of 40; a negative period throws NegativeArraySizeException.
        return new BBandsOutput(new double[this.period * 2], new double[this.period * 2], new double[this.period * 2]);
    }

    @Override
    public final int getPeriod() {
        return this.period;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BBandsParams)) {
            return false;
        }
        BBandsParams other = (BBandsParams) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        return this.period == other.period && Double.compare(this.optInNbDev, other.optInNbDev) == 0;
    }

    @Override
    public final int hashCode() {
        int i = this.period * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.optInNbDev);
        // Folds the 64 deviation bits into 32 by xoring the high half onto the low half.
        return i + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    public final int getPeriodValue() {
        return this.period;
    }

    public final double getOptInNbDev() {
        return this.optInNbDev;
    }

    public final int getDoubleCount() {
        return this.period * 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BBandsParams(period=");
        sb.append(this.period);
        sb.append(", optInNbDev=");
        sb.append(this.optInNbDev);
        sb.append(')');
        return sb.toString();
    }

    // IndicatorParams, read through this class's own names (getPeriod above is its period).
    @Override
    public final int getMinCount() {
        return getDoubleCount();
    }

    @Override
    public final BandOutput getBand() {
        // Each call hands back fresh buffers rather than a shared set.
        return newBuffers();
    }
}
