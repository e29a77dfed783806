package unnamed

/** The screen or place an analytics event comes from; [value] is the name sent with the event. */
enum class ChatTarget(val value: String) {
    ACCOUNT("account"),
    ACCOUNT_ACTIVATION("account_activation"),
    AGGRESSIVE_STRATEGY_INSTRUCTION("aggressive_strategy_instruction"),
    CURRENT_INVESTMENT("current_investment"),
    LOGIN("login"),
    LOGOUT("logout"),
    NOTIFICATION_REQUEST_DIALOG("notification_request_dialog"),
    PLATFORM("platform"),
    REAL_ACCOUNT("real_account"),
    REGISTRATION("registration"),
    SKIPPED("skipped"),
    SYSTEM_SETTINGS("system_settings"),
    TRADING_OPTIONS("trading_options");
}
