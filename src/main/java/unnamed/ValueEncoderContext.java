/*
 * Writes at most one value through the shared writer. Each encode method checks valueWritten, sets
 * it, then forwards the value with the pendingEncoder key and the ignoreNulls flag, which callers
 * set beforehand.
 */
package unnamed;

import java.io.IOException;

public final class ValueEncoderContext implements ValueEncoder {
    public boolean valueWritten = false;
    public boolean ignoreNulls = false;
    public FieldKey pendingEncoder;
    public final EncodingConstants writer;

    public ValueEncoderContext(EncodingConstants encodingConstants) {
        this.writer = encodingConstants;
    }

    @Override
    public final ValueEncoder encodeString(String value) throws IOException {
        if (!this.valueWritten) {
            this.valueWritten = true;
            this.writer.writeString(this.pendingEncoder, value, this.ignoreNulls);
            return this;
        }
        // A second encode call of either type throws here instead of writing.
        throw new UnsupportedTypeException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoder encodeBoolean(boolean value) throws IOException {
        if (!this.valueWritten) {
            this.valueWritten = true;
            // Booleans are written as the integer 1 for true and 0 for false.
            this.writer.writeBooleanAsInt(this.pendingEncoder, value ? 1 : 0, this.ignoreNulls);
            return this;
        }
        throw new UnsupportedTypeException("Cannot encode a second value in the ValueEncoderContext");
    }
}
