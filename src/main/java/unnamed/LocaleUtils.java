/*
 * Locale helpers: one parses a BCP 47 tag, the other decides whether two locales count as
 * equivalent. The equivalence test checks plain equality first, then language, then rules out the
 * two pseudo-locales, then compares likely scripts. It falls back to regions only when no script
 * can be derived for the first locale.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.text.ICUCompat;

import java.util.Locale;

public abstract class LocaleUtils {
    /**
     * The pseudo-locales en-XA and ar-XB, which are never equivalent to a different locale.
     */
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    private static boolean contains(@NonNull Locale[] haystack, @NonNull Locale needle) {
        for (Locale locale : haystack) {
            if (locale.equals(needle)) {
                return true;
            }
        }
        return false;
    }

    public static Locale toLocale(String tag) {
        return Locale.forLanguageTag(tag);
    }

    /**
     * Example: en-US and en-GB both maximize to the Latn script, so they are equivalent; en-XA and
     * en-US stop at the pseudo-locale check with false.
     */
    public static boolean areEquivalent(@NonNull Locale a, @NonNull Locale b) {
        if (a.equals(b)) {
            return true;
        }
        String aLang = a.getLanguage();
        String bLang = b.getLanguage();
        if (!aLang.equals(bLang)) {
            return false;
        }
        boolean isAloc = contains(PSEUDO_LOCALES, a);
        if (isAloc || contains(PSEUDO_LOCALES, b)) {
            return false;
        }
        String aScript = ICUCompat.maximizeAndGetScript(a);
        boolean scriptEmpty = aScript.isEmpty();
        // When no script is known for a, an a without a region matches any region of b; otherwise
        // the two regions must be equal.
        if (scriptEmpty) {
            String aRegion = a.getCountry();
            String bRegion = b.getCountry();
            return aRegion.isEmpty() || aRegion.equals(bRegion);
        }
        return aScript.equals(ICUCompat.maximizeAndGetScript(b));
    }
}
