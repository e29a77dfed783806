/*
 * Reads zip local file entries in order from a wrapped stream. nextEntry skips the unread rest of
 * the current entry, reads the 30-byte fixed header and then the name and extra fields, and takes
 * each header from ZipEntryReader, which is fed every byte read. read then serves at most
 * compressedSize bytes of that entry, counted down in entryBytesRemaining. Once a short read sets
 * reachedEnd, or the reader reports the central directory, every later nextEntry returns an empty
 * header.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipEntryInputStream extends FilterInputStream {
    // Fixed part of a local file header, before the name and extra fields
    private static final int FILE_HEADER_BASE_MINIMUM_SIZE = 30;

    public final ZipEntryReader localHeaderReader = new ZipEntryReader();
    public byte[] buffer;
    public long entryBytesRemaining;
    public boolean reachedEnd = false;
    public boolean reachedCentralDirectory = false;

    /**
     * Reads size bytes into buffer, reading until they all arrive, and feeds what arrived to the
     * header reader; returns false on a short read.
     */
    public final boolean readExactly(int size) throws IOException {
        var bytesRead = 0;

        while (bytesRead < size) {
            // Loops because a single read may return fewer bytes than requested.
            var chunk = super.read(buffer, bytesRead, size - bytesRead);

            if (chunk <= 0) {
                // On a short read all bytes that arrived are fed.
                localHeaderReader.feed(buffer, 0, bytesRead);

                return false;
            }

            bytesRead += chunk;
        }

        localHeaderReader.feed(buffer, 0, size);

        return true;
    }

    public ZipEntryInputStream(InputStream in) {
        super(in);
        this.buffer = new byte[4096];
    }

    public final ZipEntryHeader nextEntry() throws IOException {
        // Skip whatever is left of the current entry
        while (entryBytesRemaining > 0) {
            // Uses the overridden read so entryBytesRemaining shrinks with each chunk. A zero read
            // sets reachedEnd, and the next call returns -1, which ends the skip.
            if (read(buffer, 0, buffer.length) == -1) break;
        }

        if (reachedEnd || reachedCentralDirectory) {
            // Returns an empty header built from -1 values, nulls and false to signal that no
            // entries remain.
            return new ZipEntryHeader(-1, -1L, null, false, false, null);
        }

        if (!readExactly(FILE_HEADER_BASE_MINIMUM_SIZE)) {
            reachedEnd = true;

            // Hands back whatever partial header the reader built from the short read.
            return localHeaderReader.drain();
        }

        var entry = localHeaderReader.drain();

        if (entry.centralDirectory) {
            reachedCentralDirectory = true;

            return entry;
        }

        // 4294967295 is 2^32-1, the value the zip format stores in the size field when the real
        // size sits in a ZIP64 extra field.
        if (entry.compressedSize == 4294967295L) {
            throw new ZipFormatException("Files bigger than 4GiB are not supported.");
        }

        // chunkLimit minus the fixed 30 bytes gives the length still to read. For example, a limit
        // of 50 leaves 20 bytes for the name and extra fields.
        var filePathSize = localHeaderReader.chunkLimit - FILE_HEADER_BASE_MINIMUM_SIZE;

        // Doubles the buffer until the variable part fits. For example, a 4096-byte buffer and
        // 10000 bytes grows to 8192 and then to 16384.
        if (filePathSize > buffer.length) {
            var newBufferSize = buffer.length;

            do {
                newBufferSize += newBufferSize;
            } while (newBufferSize < filePathSize);

            buffer = Arrays.copyOf(buffer, newBufferSize);
        }

        if (!readExactly(filePathSize)) {
            reachedEnd = true;

            return localHeaderReader.drain();
        }

        entry = localHeaderReader.drain();
        // Only compressed bytes follow the header, so read stops exactly where the next header
        // begins.
        entryBytesRemaining = entry.compressedSize;

        return entry;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Returns -1 once the entry is used up or the stream has ended.
        if (entryBytesRemaining <= 0 || reachedEnd) {
            return -1;
        }

        // Caps each request at the bytes left in the entry, so a read never crosses into the next
        // header. The min never exceeds len, so the int cast keeps its value, and Math.max turns
        // -1 into 0.
        var bytesRead = Math.max(0, super.read(b, off, (int) Math.min(entryBytesRemaining, len)));

        entryBytesRemaining -= bytesRead;

        // An end of stream inside an entry marks the whole stream ended. This call returns 0, and
        // every later call returns -1.
        if (bytesRead == 0) {
            reachedEnd = true;

            return 0;
        }

        return bytesRead;
    }
}
