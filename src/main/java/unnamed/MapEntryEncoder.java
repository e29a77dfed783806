/*
 * Firebase object encoder that writes a Map.Entry as two named fields when kind is 1, and for any
 * other kind throws UnsupportedTypeException naming the input's class.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MapEntryEncoder implements ChildMarker {
    public final int kind;

    @Override
    public final void encode(Object input, Object writer) throws IOException {
        switch (kind) {
            case 0: {
                // The writer cast runs before the throw, so a writer that is not an
                // ObjectEncoderContext fails with ClassCastException instead, and a null input
                // fails on getClass.
                ObjectEncoderContext context = (ObjectEncoderContext) writer;
                throw new UnsupportedTypeException("Couldn't find encoder for type " + input.getClass().getCanonicalName());
            }
            case 1: {
                // The key is written under EncodingConstants.KEY before the value under VALUE;
                // input must be a Map.Entry or the cast throws.
                Map.Entry entry = (Map.Entry) input;
                ObjectEncoderContext context = (ObjectEncoderContext) writer;
                Charset charset = EncodingConstants.CHARSET;
                Object key = entry.getKey();
                context.encode(EncodingConstants.KEY, key);
                context.encode(EncodingConstants.VALUE, entry.getValue());
                return;
            }
            default: {
                ObjectEncoderContext context = (ObjectEncoderContext) writer;
                throw new UnsupportedTypeException("Couldn't find encoder for type " + input.getClass().getCanonicalName());
            }
        }
    }

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }
}
