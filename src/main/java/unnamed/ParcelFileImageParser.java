/*
 * Reads image orientation or type from the file behind fileRewinder. It opens a FileInputStream on
 * the descriptor returned by qtsySDbD5lyww7gYP1pQ60q, wraps it in a RecyclableStream backed by
 * arrayPool, and passes it to the given StreamReader. Both methods follow the same order: open,
 * delegate, then in finally release the stream and call qtsySDbD5lyww7gYP1pQ60q again, so that
 * second call runs on success and on failure.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.BfFwtwZHT3luCnJBF85iVAqvAtoin;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileImageParser implements ImageParser, StreamTypeReader {

    public final BfFwtwZHT3luCnJBF85iVAqvAtoin fileRewinder;
    public final StreamSource arrayPool;

    public ParcelFileImageParser(BfFwtwZHT3luCnJBF85iVAqvAtoin rewinder, StreamSource pool) {
        this.fileRewinder = rewinder;
        this.arrayPool = pool;
    }

    @Override
    public final int getOrientation(StreamReader reader) throws IOException {
        StreamSource pool = this.arrayPool;
        BfFwtwZHT3luCnJBF85iVAqvAtoin rewinder = this.fileRewinder;
        RecyclableStream stream = null;

        int orientation;

        try {
            // If opening throws, stream stays null, so release is skipped, but the finally still
            // calls qtsySDbD5lyww7gYP1pQ60q and the exception propagates.
            stream = new RecyclableStream(new FileInputStream(rewinder.qtsySDbD5lyww7gYP1pQ60q().getFileDescriptor()), pool);
            // The pool goes to the reader as well as to the stream; getType below passes the
            // stream alone.
            orientation = reader.getOrientation(stream, pool);
        } finally {
            if (stream != null) {
                stream.release();
            }
            rewinder.qtsySDbD5lyww7gYP1pQ60q();
        }

        return orientation;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(StreamReader reader) throws IOException {
        BfFwtwZHT3luCnJBF85iVAqvAtoin rewinder = this.fileRewinder;
        RecyclableStream stream = null;

        ImageHeaderParser.ImageType imageType;

        try {
            stream = new RecyclableStream(new FileInputStream(rewinder.qtsySDbD5lyww7gYP1pQ60q().getFileDescriptor()), this.arrayPool);
            imageType = reader.getType(stream);
        } finally {
            if (stream != null) {
                stream.release();
            }
            rewinder.qtsySDbD5lyww7gYP1pQ60q();
        }

        return imageType;
    }
}
