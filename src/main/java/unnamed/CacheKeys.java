/*
 * Joins a LanguageModel's language and region codes with an underscore into one string key.
 */
package unnamed;

public final class CacheKeys {
    public static String buildKey(LanguageModel languageState) {
        String part1 = languageState != null ? languageState.getLanguageTwoLettersLanguageCode() : null;
        String separator = "_";
        String part2 = languageState != null ? languageState.getLanguageTwoLettersRegionCode() : null;
        // Codes "en" and "US" give "en_US"; a null model gives "null_null" through string
        // concatenation.
        return part1 + separator + part2;
    }
}
