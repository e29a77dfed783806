/*
 * Fixed set of 22 profile keys, each tied to a string, e.g. EMAIL_KEY to "email" and APP_RATING to
 * "rate".
 */
package unnamed;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum UserProfileKey {
    TOKEN_ID_KEY("token_id"),
    EMAIL_KEY("email"),
    NICKNAME_KEY("nickname"),
    AVATAR_URL_KEY("avatar"),
    APP_NAME("app_name"),
    IS_USER_ACTIVATED_KEY("activated"),
    PLATFORM_ID_KEY("plid"),
    FIREBASE_ID_KEY("frbid"),
    AD_ID_KEY("adid"),
    DID_USER_START_DEMO_TRADING_KEY("start_demo"),
    PLATFORM_NAME_KEY("platform_name"),
    SOURCE_KEY("source"),
    REG_KEY("reg"),
    FCM_KEY("fcm_token"),
    LANGUAGE_KEY("lang"),
    USER_BALANCE_KEY("balance"),
    EXPERIMENTS_KEY("ab_test"),
    VERSION_KEY("app_version"),
    PLATFORM_WS("platform_ws"),
    USER_LOOKUP("user_lookup"),
    VERIFIED("verified"),
    APP_RATING("rate");

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries<UserProfileKey> entries = EnumEntriesSupport.entriesOf(values());

    @NotNull
    private final String value;

    UserProfileKey(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<UserProfileKey> getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
