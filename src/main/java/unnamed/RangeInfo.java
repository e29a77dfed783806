/*
 * An immutable value for a dashed line: a flag for whether dashing is on, plus the dash length and
 * the gap length, compared and hashed field by field. The constructor takes a phase but does not
 * store it, and equals, hashCode and toString all treat the phase as the constant 0.
 */
package unnamed;

public final class RangeInfo {
    public final boolean isEnabled;
    public final float lineLength;
    public final float spaceLength;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        else {
            if (!(other instanceof RangeInfo)) return false;
            else {
                RangeInfo that = (RangeInfo)other;
                if (this.isEnabled != that.isEnabled) return false;
                else {
                    // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0,
                    // which matches the floatToIntBits values used in hashCode.
                    if (Float.compare(this.lineLength, that.lineLength) != 0) return false;
                    else {
                        if (Float.compare(this.spaceLength, that.spaceLength) != 0) return false;
                        else return Float.compare(0.0F, 0.0F) == 0;
                    }
                }
            }
        }
    }


    @Override
    public int hashCode() {
        int enabledHash = this.isEnabled ? 1 : 0;
        // Multiplies by 31 at each step over isEnabled, lineLength, spaceLength and then the fixed
        // phase of 0. For example, enabled with both lengths 0 gives (1*31)*31 = 961, then 961*31
        // = 29791, and adding 0 leaves 29791.
        int result = (enabledHash * 31 + Float.floatToIntBits(this.lineLength)) * 31;
        result = (result + Float.floatToIntBits(this.spaceLength)) * 31;
        return result + Float.floatToIntBits(0.0F);
    }


    @Override
    public String toString() {
        return "DashedLineFields(isEnabled=" + this.isEnabled + ", lineLength=" + this.lineLength + ", spaceLength=" + this.spaceLength + ", phase=0.0)";
    }

    public RangeInfo(float lineLength, float spaceLength, float phase, boolean isEnabled) {
        super();
        this.isEnabled = isEnabled;
        this.lineLength = lineLength;
        this.spaceLength = spaceLength;
    }
}
