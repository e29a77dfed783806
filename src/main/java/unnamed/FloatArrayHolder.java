/*
 * Final subclass that hands a float buffer, a FloatSpec default and Float flags straight to the
 * BufferBase constructor.
 */
package unnamed;

public final class FloatArrayHolder extends BufferBase {
    public FloatArrayHolder(float[] buffer, FloatSpec apiDefault, Float[] flags) {
        super(buffer, apiDefault, flags);
    }
}
