package unnamed;

public final class CacheKeys {
    /**
     * A null state yields the concatenation of null parts with "_" between them.
     */
    public static String buildKey(LanguageState languageState) {
        String part1 = languageState != null ? languageState.languageTwoLettersLanguageCode : null;
        String separator = "_";
        String part2 = languageState != null ? languageState.languageTwoLettersRegionCode : null;
        return StringUtils.concatPlain(part1, separator, part2);
    }
}
