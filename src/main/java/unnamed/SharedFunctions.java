/*
 * Stateless functions. As a Transformer it closes a ResponseBody and returns null. As a
 * ValueParser it multiplies a read value by a factor.
 */
package unnamed;

import okhttp3.ResponseBody;

public final class SharedFunctions implements Transformer, ValueParser {
    /**
     * closer and scaler are separate instances of the same class, and each supports both
     * operations.
     */
    public static final SharedFunctions closer = new SharedFunctions();
    public static final SharedFunctions scaler = new SharedFunctions();

    @Override
    public Object transform(Object it) {
        ((ResponseBody)it).close();
        return null;
    }

    @Override
    public Object scaleDimension(ValueReader dimension, float factor) throws ReadException {
        return ValueReaders.readValue(dimension) * factor;
    }
}
