/*
 * Serves MediaDataSource reads from a seekable stream and tracks the stream offset in position, so
 * sequential reads skip the seek; a failure sets position to -1, which forces a seek on the next
 * read.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;

    public final SeekableInputStream stream;

    public final void close() {
    }

    public final long getSize() {
        // -1 tells MediaDataSource the size is unknown.
        return -1;
    }

    public StreamMediaDataSource(SeekableInputStream seekableInputStream) {
        this.stream = seekableInputStream;
    }

    public final int readAt(long pos, byte[] buffer, int offset, int length) {

        try {
            if (length == 0) {
                return 0;
            }
            if (pos < 0) {
                return -1;
            }
            if (position != pos) {
                // A known offset plus what is available bounds the data: at position 100 with 50
                // available, pos 160 is past the end and gives -1.
                if (position >= 0 && pos >= position + stream.available()){
                    return -1;
                }
                stream.seek(pos);
                this.position = pos;
            }
            long currentPosition = position;
            int byteCount = length > stream.available() ? stream.available() : length;
            int bytesRead = stream.read(buffer, offset, byteCount);

            if (bytesRead >= 0) {
                position = currentPosition + (long) bytesRead;
                return bytesRead;
            }
        } catch (IOException ignored) {
        }
        position = -1;

        return -1;
    }
}
