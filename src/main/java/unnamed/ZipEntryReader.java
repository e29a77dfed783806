/*
 * Collects one ZIP local file header, incrementally, from byte chunks of any size. feed copies
 * bytes until the 30-byte fixed part is present, then parses the signature, method, compressed
 * size and the name and extra lengths. It keeps copying until the name and extra field are
 * buffered too, then decodes the name. fill does the bounded copying for both stages. drain
 * packages the parsed fields and a copy of the buffered bytes into a ZipEntryHeader. All parse
 * state lives in instance fields, and only drain resets it once a whole header is buffered.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntryReader {

    // ZIP local file header layout (in bytes):
    //  0- 3 signature            (PK\x03\x04)
    //  4- 5 version to extract   (currently unused after header is parsed)
    //  6- 7 flags                (currently unused after header is parsed)
    //  8- 9 compression method
    // 10-11 last mod file time    (currently unused)
    // 12-13 last mod file date    (currently unused)
    // 14-17 crc-32                (currently unused)
    // 18-21 compressed size
    // 22-25 uncompressed size     (currently unused)
    // 26-27 file name length      (n)
    // 28-29 extra field length    (m)
    private static final int METHOD_OFFSET = 8;
    private static final int NAME_LENGTH_OFFSET = 26;
    /**
     * Fixed header size, bytes 0 to 29 above; the file name starts at this offset.
     */
    private static final int CHUNK_DRAIN_THRESHOLD = 30;
    public byte[] buffer;
    public int bufferPos;
    /**
     * -1 until the current header's first four bytes are parsed; drain's reset makes the next
     * header parse anew.
     */
    public long headerSignature;
    public boolean invalid;
    /**
     * Header length to collect: 30 until the fixed part is parsed, then 30 plus the name and extra
     * lengths.
     */
    public int chunkLimit;
    public int method;
    public long compressedSize;
    public String entryName;
    public int nameLength;

    public ZipEntryReader() {
        this.buffer = new byte[4096];
        this.bufferPos = 0;
        this.nameLength = -1;
        this.headerSignature = -1L;
        this.invalid = false;
        this.chunkLimit = CHUNK_DRAIN_THRESHOLD;
        this.compressedSize = -1L;
        this.method = -1;
        this.entryName = null;

    }

    public final int feed(byte[] src, int off, int len) {

        // Bytes needed to parse the header itself
        int fillResult = this.fill(CHUNK_DRAIN_THRESHOLD, src, off, len);
        // Fewer than 30 bytes buffered so far; the bytes this call copied stay in buffer.
        if (fillResult == -1) {
            return -1;
        }

        if (this.headerSignature == -1L) {
            int lo = FlowKt.readUShort(0, this.buffer);
            int hi = FlowKt.readUShort(2, this.buffer) << 16;
            // The shifted high half can be a negative int, so the mask keeps the widened long
            // unsigned instead of sign-extended.
            this.headerSignature = (hi | lo) & 0xffffffffL;

            // Any other signature marks the entry invalid and leaves chunkLimit at 30.
            if (this.headerSignature == 67324752L) {
                this.invalid = false;
                int sizeLo = FlowKt.readUShort(18, this.buffer);
                int sizeHi = FlowKt.readUShort(20, this.buffer) << 16;
                this.compressedSize = (sizeHi | sizeLo) & 0xffffffffL;
                this.method = FlowKt.readUShort(METHOD_OFFSET, this.buffer);
                this.nameLength = FlowKt.readUShort(NAME_LENGTH_OFFSET, this.buffer);
                int extraLength = FlowKt.readUShort(28, this.buffer);

                // Example: a 9-byte name with no extra field gives 39 bytes to collect.
                this.chunkLimit = this.nameLength + CHUNK_DRAIN_THRESHOLD + extraLength;

                if (this.buffer.length < this.chunkLimit) {
                    int newSize = this.buffer.length;
                    if (newSize < this.chunkLimit) {
                        // Doubling with Arrays.copyOf keeps the bytes already buffered; a
                        // 5100-byte limit grows 4096 to 8192.
                        do newSize = newSize + newSize; while (newSize < this.chunkLimit);

                        this.buffer = Arrays.copyOf(this.buffer, newSize);
                    }
                }
            } else {
                this.invalid = true;
            }
        }

        // If the fixed part was parsed on an earlier call, the first fill returned 0, so this copy
        // starts at off.
        int headerFill = this.fill(this.chunkLimit, src, off + fillResult, len - fillResult);
        if (headerFill == -1) {
            return -1;
        }
        int consumed = fillResult + headerFill;

        if (!this.invalid && this.entryName == null) {
            // Uses the platform default charset, and runs once per header because entryName stays
            // set until drain.
            String decoded = new String(this.buffer, CHUNK_DRAIN_THRESHOLD, this.nameLength);
            this.entryName = decoded;
        }

        // Bytes taken from src by this call; this can be less than len, since fill never copies
        // past chunkLimit.
        return consumed;
    }

    public final ZipEntryHeader drain() {
        int method;
        String entryName;
        long compressedSize;
        byte[] data;
        boolean isCompleteData;
        boolean invalid;
        // fill stops at chunkLimit, so this branch means a partial header, and the else branch
        // means exactly chunkLimit bytes.
        if (this.bufferPos < this.chunkLimit) {
            isCompleteData = true;
            entryName = this.entryName;
            compressedSize = this.compressedSize;
            method = this.method;
            data = Arrays.copyOf(this.buffer, this.bufferPos);
            invalid = this.invalid;
        } else {
            isCompleteData = false;
            entryName = this.entryName;
            compressedSize = this.compressedSize;
            method = this.method;
            data = Arrays.copyOf(this.buffer, this.chunkLimit);
            invalid = this.invalid;
        }
        ZipEntryHeader header = new ZipEntryHeader(method, compressedSize, entryName, isCompleteData, invalid, data);
        // A partial header keeps its state so later feed calls continue it; the grown buffer is
        // reused.
        if (this.bufferPos >= this.chunkLimit) {
            this.bufferPos = 0;

            nameLength = -1;
            this.headerSignature = -1L;
            this.invalid = false;

            this.chunkLimit = CHUNK_DRAIN_THRESHOLD;
            this.compressedSize = -1L;
            this.method = -1;
            this.entryName = null;
        }

        return header;
    }

    public final int fill(int targetLen, byte[] src, int off, int len) {
        if (this.bufferPos < targetLen) {
            // Example: bufferPos 20, target 30, len 50 copies 10 and returns 10; with len 4 it
            // copies 4, leaves bufferPos at 24 and returns -1.
            int toCopy = Math.min(len, targetLen - this.bufferPos);
            System.arraycopy(src, off, this.buffer, this.bufferPos, toCopy);
            this.bufferPos += toCopy;
            if (this.bufferPos < targetLen) {
                // Bytes in buffer are still not enough for the target length
                // Returns -1 to indicate that the target length is not reached
                return -1;
            }
            return toCopy;
        } else {
            return 0;
        }
    }
}
