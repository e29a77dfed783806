package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Extends {@link ByteArrayOutputStream} to return a {@link String} decoded with the configured
 * charset.
 */
public final class CharsetByteStream extends ByteArrayOutputStream {
  public final StreamConfig config;

  public CharsetByteStream(StreamConfig config, int size) {
    super(size);
    this.config = config;
  }

  /** Drops a trailing '\r' before decoding. */
  @Override public final String toString() {
    // count is the number of bytes written. buf may be larger than that.
    int length = count;
    // Only one trailing carriage return is dropped, so a CRLF-ended line decodes without it.
    if (length > 0 && buf[length - 1] == '\r') --length;
    try {
      return new String(buf, 0, length, config.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
