/*
 * Serializes a WebSocket frame onto the wrapped stream as a masked client frame: a
 * flags-and-opcode byte, a length byte with the mask bit set, an optional extended length, a
 * random four-byte mask, then the masked payload. Any throwable, checked ones included, leaves
 * writeFrame unchecked through rethrow.
 */
package unnamed;

import java.io.BufferedOutputStream;

public final class WebSocketFrameWriter extends BufferedOutputStream {

   public final void writeFrame(WebSocketFrame frame) {
      try {
         boolean fin = frame.fin;
         int i = 0;
         // First byte: FIN, RSV1-3 flags and opcode
         write((fin ? 128 : 0) | (frame.rsv1 ? 64 : 0)
               | (frame.rsv2 ? 32 : 0) | (frame.rsv3 ? 16 : 0)
               | frame.opcode & 0xf);
         byte[] payload = frame.payload;
         int length;
         // A null payload counts as length zero, so the frame still gets the length byte 0x80 and
         // a mask, but no payload bytes.
         if (payload == null) {
            length = 0;
         } else {
            length = payload.length;
         }

         // Mask bit plus 7-bit length, or 126/127 marker for extended length
         write(length <= 125 ? length | 0x80 : length <= 65535 ? 254 : 255);
         byte[] payload1 = frame.payload;
         int extendedLength;
         if (payload1 == null) {
            extendedLength = 0;
         } else {
            extendedLength = payload1.length;
         }

         if (extendedLength > 125) {
            byte[] lengthBytes;
            if (extendedLength <= 65535) {
               lengthBytes = new byte[2];
               lengthBytes[1] = (byte)(extendedLength & 0xff);
               lengthBytes[0] = (byte)(extendedLength >> 8 & 0xff);
            } else {
               lengthBytes = new byte[8];
               // Fills from the last index down, so the eight bytes are big-endian; because the
               // length is an int, the top four bytes stay zero.
               for (int j = 7; j >= 0; j--) {
                  lengthBytes[j] = (byte)(extendedLength & 0xff);
                  extendedLength >>>= 8;
               }
            }

            write(lengthBytes);
         }

         byte[] mask = new byte[4];
         RandomHolder.random.nextBytes(mask);
         write(mask);
         byte[] payload2 = frame.payload;
         if (payload2 != null) {
            byte[] masked = new byte[payload2.length];
            for (; i < payload2.length; i++) {
               // Byte i is XORed with mask[i % 4], as the WebSocket protocol requires for frames a
               // client sends.
               masked[i] = (byte)((payload2[i] ^ mask[i % 4]) & 0xff);
            }

            write(masked);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public WebSocketFrameWriter(BufferedOutputStream stream) {
      super(stream);
   }

   // Rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
