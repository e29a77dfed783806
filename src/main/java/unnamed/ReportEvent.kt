package unnamed

/**
 * A user property sent to the analytics reporters: its name ([text]), the type of its value (it
 * picks how the value is written) and whether it is written only once (the first value is kept).
 */
enum class ReportEvent(val text: String, val type: Class<*>, val once: Boolean = false) {
    FTD("ftd", Boolean::class.java),
    REGISTRATED("registrated", Boolean::class.java),
    SUB_ID("sub_id", String::class.java, once = true),
    INITIAL_WRONG_BALANCE("initial_wrong_balance", Double::class.java),
    COMMON_LOGIN_AG("common_login_ag", Boolean::class.java),
    EMAIL("email", String::class.java),
    AFF_ID("aff_id", String::class.java, once = true),
    USER_ID("user_id", Long::class.java),
    CURRENCY("currency", String::class.java),
    VERIFICATION_OUR("verification_our", Boolean::class.java),
    VERIFICATION_WRONG("verification_wrong", Boolean::class.java),
    PLATFORM_APP_INSTALLED("platform_app_installed", Boolean::class.java),
    ENTER_WRONG_ACCOUNT("enter_wrong_account", Int::class.java),
    // The robot's losses counted per account (EventHandler)
    COUNTER_LOSE_REAL("counter_lose_real", Int::class.java),
    COUNTER_LOSE_DEMO("counter_lose_demo", Int::class.java),
    LOW_MEMORY("low_memory", Boolean::class.java);

    fun toStr(): String = text
}
