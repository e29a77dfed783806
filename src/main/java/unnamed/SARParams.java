/*
 * Gson-mapped acceleration and maximum, each 1.0 unless the JSON sets it; the IndicatorParams
 * methods forward to this class's getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class SARParams implements IndicatorParams {

    public final int getType() {
        return 2;
    }

    public final int getFlags() {
        return 0;
    }

    public final double getMaximum() {
        return this.maximum;
    }

    public final BandOutput createStrategy() {
        // A new buffer on each call, so callers never share one.
        return new IndicatorBuffer();
    }

    @SerializedName("maximum")
    private final double maximum;

    @SerializedName("acceleration")
    private final double acceleration;

    public final double getAcceleration() {
        return this.acceleration;
    }

    @Override
    public final String toString() {
        return "SARParams(acceleration=" + this.acceleration + ", maximum=" + this.maximum + ")";
    }

    @Override
    public final int hashCode() {
        // Folds each double's bit pattern to 32 bits, then combines them as 31 times the
        // acceleration's hash plus the maximum's.
        long temp = Double.doubleToLongBits(this.acceleration);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.maximum);
        return 31 * result + ((int) (temp ^ (temp >>> 32)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SARParams) {
                SARParams other = (SARParams) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching
                // the bit-based hashCode.
                if (Double.compare(this.acceleration, other.acceleration) != 0 || Double.compare(this.maximum, other.maximum) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public SARParams() {
        // Gson uses this constructor and then overwrites the final fields reflectively, so 1.0
        // only survives for absent keys.
        this.acceleration = 1.0;
        this.maximum = 1.0;
    }

    // IndicatorParams, read through this class's own names.
    @Override
    public final int getPeriod() {
        return getFlags();
    }

    @Override
    public final int getMinCount() {
        return getType();
    }

    @Override
    public final BandOutput getBand() {
        return createStrategy();
    }
}
