/*
 * Immutable record of two float closes and two double outputs, with value equality over all four
 * fields and a matching hash and text form.
 */
package unnamed;

public final class OutputValue
{
    public final float prevClose;
    public final float closeNow;

    public final double outputUp;
    public final double outputLow;

    public OutputValue(final float prevClose, final float closeNow, final double outputUp, final double outputLow) {
        this.prevClose = prevClose;
        this.closeNow = closeNow;
        this.outputUp = outputUp;
        this.outputLow = outputLow;
    }



    @Override
    public final boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OutputValue))
            return false;
        final OutputValue outputValue = (OutputValue)o;
        // Float.compare and Double.compare count NaN as equal to NaN and tell 0.0 from -0.0,
        // unlike ==, which keeps equals consistent with the bit-based hash below.
        if (Float.compare(this.prevClose, outputValue.prevClose) != 0)
            return false;
        if (Float.compare(this.closeNow, outputValue.closeNow) != 0)
            return false;
        if (Double.compare(this.outputUp, outputValue.outputUp) != 0)
            return false;
        if (Double.compare(this.outputLow, outputValue.outputLow) != 0)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes with multiplier 31 in declaration order, using the raw float
        // bits and Double's own hash, so fields that compare equal give the same result.
        final int n = Float.floatToIntBits(prevClose) * 31;
        final int n2 = (n + Float.floatToIntBits(closeNow)) * 31 + Double.valueOf(outputUp).hashCode();
        final int n3 = n2 * 31 + Double.valueOf(outputLow).hashCode();
        return n3;
    }

    @Override
    public final String toString() {
        return "OutputValue(prevClose=" + prevClose + ", closeNow=" + closeNow + ", outputUp=" + outputUp + ", outputLow=" + outputLow + ")";
    }
}
