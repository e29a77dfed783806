/*
 * Exposes Locale.getScript as a static call on a class that cannot be instantiated.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleUtil {
    public static String getScript(final Locale locale) {
        return locale.getScript();
    }
}
