/*
 * Returns the locale list held by a Configuration through its getLocales accessor.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleHelper {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }
}
