/*
 * Builds a 22-character URL-safe Base64 ID from a random UUID.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class RandomIdGenerator {
    public static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // The 16 UUID bytes are followed by one extra slot, which later receives the original
        // first byte.
        byte[] data = new byte[17];
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.putLong(uuid.getMostSignificantBits());
        buffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = buffer.array();

        // The original first byte is kept at the end before its high nibble is replaced
        byte firstByte = bytes[0];
        bytes[16] = firstByte;
        // The high nibble of byte 0 becomes 0111 and its low nibble is kept. For example, 0xA3
        // becomes 0x73.
        bytes[0] = (byte) ((firstByte & LOW_NIBBLE_MASK) | VERSION_BITS);

        byte[] encoded = Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        // 17 bytes encode to 23 characters without padding. Taking 22 of them keeps the first 132
        // bits, so only the high nibble of the trailing copy of byte 0 reaches the ID.
        return new String(encoded, Charset.defaultCharset()).substring(0, 22);
    }
}
