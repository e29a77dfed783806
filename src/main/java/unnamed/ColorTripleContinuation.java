/*
 * One MACD chart point: a timestamp with MACD, signal-line and histogram values, where the
 * timestamp and MACD are also handed to the CandleEntry base.
 */
package unnamed;

public final class ColorTripleContinuation extends CandleEntry {
    /**
     * Shared placeholder with timestamp -1 and NaN in every series; NaN compares false against any
     * number.
     */
    public static final ColorTripleContinuation EMPTY = new ColorTripleContinuation(-1, Float.NaN, Float.NaN, Float.NaN);
    public final float histogram;
    public final float macd;
    public final float signalLine;
    public final long timestamp;

    public ColorTripleContinuation(long j, float f, float f2, float f3) {
        super(j, f);
        this.timestamp = j;
        this.macd = f;
        this.signalLine = f2;
        this.histogram = f3;
    }

    /**
     * Reads the base class's value, which the constructor set to the same MACD number as the macd
     * field.
     */
    public final float getMacd() {
        return this.value;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final long getDuration() {
        return this.timestamp;
    }

    @Override
    public final String toString() {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(ColorTripleContinuation.class).getSimpleName() + " { x: " + this.timestamp + ", macd: " + this.value + " signalLine: " + this.signalLine + ", hist: " + this.histogram + " }";
    }
}
