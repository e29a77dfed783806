/*
 * Declares image-header reading over either an InputStream or a ByteBuffer, with Glide's ArrayPool
 * passed to parse and Glide's ImageType returned by getType.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface StreamReader {
    int parse(InputStream is, ArrayPool streamSource) throws IOException;

    int parse(ByteBuffer buffer, ArrayPool source) throws IOException;

    ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

    ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;
}
