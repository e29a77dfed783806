/*
 * Maps each funnel step to the fixed string returned by getValue. Earlier constants carry spaced,
 * capitalised labels. Most later ones carry lower-case snake_case labels, and from ALL_PUSHES
 * onward each begins with "ab_". ENTRIES is built once from values(), so it lists constants in
 * declaration order. Reordering or inserting constants shifts both their ordinals and their place
 * in getEntries.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.enums.EnumEntries;

public enum FunnelEvent {
    INTRO("Intro"),
    REGISTERETED("Registrated"),
    REGISTERED_TIME("Registration time"),
    ACTIVATION("Activation"),
    MAKE_DEPOSIT("Make deposit"),
    TRY_DEMO("Try demo"),
    TRY_DEMO_TIME("Try demo time"),
    TRY_REAL("Try real"),
    TRY_REAL_TIME("Try real time"),
    WIN_DEMO("Win demo"),
    WIN_REAL("Win real"),
    LOSE_DEMO("Lose demo"),
    LOSE_REAL("Lose real"),
    WIN_DEMO_TIME("Win demo time"),
    WIN_REAL_TIME("Win real time"),
    LOSE_DEMO_TIME("Lose demo time"),
    LOSE_REAL_TIME("Lose real time"),
    LOGIN_WRONG_ACCOUNT("Login wrong account"),
    LOGIN_WRONG_ACCOUNT_TIME("Login wrong account time"),
    DEPOSIT_SCREEN("Deposit screen"),
    DEPOSIT_SCREEN_TIME("Deposit screen time"),
    NICKNAME_CHANGED("Nickname changed"),
    IN_APP_MESSAGES_TRIGGER("trigger_inapp"),
    ALL_PUSHES("ab_all"),
    NO_RE_REG("ab_authorized_not_rereg"),
    FIRST_PLATFORM_ENTER("ab_first_platform_enter"),
    NEW_REGISTRATION("ab_new_reg"),
    RE_REGISTRATION("ab_re_reg"),
    FTD("ab_ftd"),
    FIRST_START_DEMO("ab_first_start_demo"),
    FIRST_WIN_DEMO("ab_first_win_demo"),
    FIRST_LOSE_DEMO("ab_first_lose_demo"),
    FIRST_WIN_REAL("ab_first_win_real"),
    FIRST_LOSE_REAL("ab_first_lose_real"),
    NO_REREG_ZERO_DAY("ab_no_rereg_on_0_day"),
    NO_FTD_ZERO_DAY("ab_no_ftd_on_0_day"),
    NO_FTD_FIRST_DAY("ab_no_ftd_1_day"),
    NO_FTD_THIRD_DAY("ab_no_ftd_3_day"),
    NO_STD_ZERO_DAY("ab_no_std_ftd_on_0_day"),
    NO_STD_FIRST_DAY("ab_no_std_ftd_1_day"),
    NO_STD_THIRD_DAY("ab_no_std_ftd_3_day"),
    NO_START_DEMO_FIRST_HOUR("ab_no_first_start_demo_reg_1_hour"),
    NO_START_DEMO_ZERO_DAY("ab_no_first_start_demo_reg_on_0_day"),
    NO_WIN_DEMO_FIRST_HOUR("ab_no_first_win_demo_start_demo_1_hour"),
    NO_WIN_DEMO_ZERO_DAY("ab_no_first_win_demo_start_demo_on_0_day"),
    NO_WIN_DEMO_AFTER_LOSE("ab_no_first_win_demo_lose_demo_on_0_day"),
    NO_RETENTION_FIRST_DAY("ab_no_retention_on_1_day"),
    NO_VERIFICATION_SCREEN_ZERO_DAY("ab_no_verification_screen_on_0_day"),
    NO_VERIFICATION_SCREEN_FIRST_DAY("ab_no_verification_screen_1_day"),
    NO_VERIFICATION("ab_no_verification");

    /**
     * Created when the enum class initialises, after every constant exists, and shared by all
     * callers of getEntries.
     */
    private static final EnumEntries ENTRIES = EnumEntriesSupport.create(values());

    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * Every constant passes a string literal, so value is never null, as the NotNull annotations
     * state.
     */
    FunnelEvent(String str) {
        this.value = str;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
