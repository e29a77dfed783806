package unnamed;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Writes java.util.Date values as ISO-8601 timestamps in UTC. */
public final class IsoDateAdapter implements ValueWriter {

  /**
   * SimpleDateFormat is not thread-safe, so this shared instance is used under its own lock.
   */
  public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

  static {
    // Output ends with a literal Z, so the zone must be UTC for that suffix to be true.
    isoFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
  }

  @Override public final void write(Object value, Object output) throws IOException {
    Date date = (Date) value;
    String s;
    synchronized (isoFormat) {
      s = isoFormat.format(date);
    }
    ((ValueOutput) output).add(s);
  }
}
