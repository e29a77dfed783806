/*
 * Boolean preference setting whose storage key is picked from a constructor index, so one class
 * covers 26 distinct push-event flags plus one shared fallback key.
 */
package unnamed

/**
 * The index is read once, at construction, to fix tag; preferencesRepository is passed straight to
 * the base class.
 */
class OneSignalEventKey(preferencesRepository: PreferencesRepository, index: Int) :
    BooleanPreferenceSetting(preferencesRepository) {

    // Preference key picked by index; any unlisted index falls back to all pushes.
    override val tag: String = when (index) {
        // Example: index 1 gives FIRST_LOSE_DEMO_ONE_SIGNAL, while 0, negatives or 27 all land on
        // the else key.
        1 -> "FIRST_LOSE_DEMO_ONE_SIGNAL"
        2 -> "FIRST_LOSE_REAL_ONE_SIGNAL"
        3 -> "FIRST_PLATFORM_ENTER_ONE_SIGNAL"
        4 -> "FIRST_START_DEMO_ONE_SIGNAL"
        5 -> "FIRST_WIN_DEMO_ONE_SIGNAL"
        6 -> "FIRST_WIN_REAL_ONE_SIGNAL"
        7 -> "FTD_ONE_SIGNAL"
        8 -> "NEW_REGISTRATION_ONE_SIGNAL"
        9 -> "NO_FTD_FIRST_DAY_ONE_SIGNAL"
        10 -> "NO_FTD_THIRD_DAY_ONE_SIGNAL"
        11 -> "NO_FTD_ZERO_DAY_ONE_SIGNAL"
        12 -> "NO_RE_REG_ZERO_DAY_ONE_SIGNAL"
        13 -> "NO_RE_REGISTRATION_ONE_SIGNAL"
        14 -> "NO_RETENTION_ONE_SIGNAL"
        15 -> "NO_START_DEMO_FIRST_HOUR_ONE_SIGNAL"
        16 -> "NO_START_DEMO_ZERO_DAY_ONE_SIGNAL"
        17 -> "NO_STD_FIRST_DAY_ONE_SIGNAL"
        18 -> "NO_STD_THIRD_DAY_ONE_SIGNAL"
        19 -> "NO_STD_ZERO_DAY_ONE_SIGNAL"
        20 -> "NO_VERIFICATION_FIRST_DAY_ONE_SIGNAL"
        21 -> "NO_VERIFICATION_ONE_SIGNAL"
        22 -> "NO_VERIFICATION_ZERO_DAY_ONE_SIGNAL"
        23 -> "NO_WIN_DEMO_AFTER_LOSE_ONE_SIGNAL"
        24 -> "NO_WIN_DEMO_FIRST_HOUR_ONE_SIGNAL"
        25 -> "NO_WIN_DEMO_ZERO_DAY_ONE_SIGNAL"
        // 26 is the highest listed index, and no two listed indices share a key.
        26 -> "RE_REGISTRATION_ONE_SIGNAL"
        else -> "ALL_PUSHES_ONE_SIGNAL"
    }
}
