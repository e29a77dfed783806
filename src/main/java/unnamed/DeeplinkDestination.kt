package unnamed

/**
 * The destinations a one-action deep link names in its "action" field ({"type":"ONE_ACTION",
 * "action":"NAVIGATE_TO_DEPOSIT"}); [keyName] is that text.
 */
enum class DeeplinkDestination {
    NAVIGATE_TO_ACCOUNT_ACTIVATION,
    NAVIGATE_TO_RE_REGISTRATION,
    NAVIGATE_TO_DEPOSIT,
    NAVIGATE_TO_PLATFORM,
    NAVIGATE_TO_ASSET_SELECTION,
    NAVIGATE_TO_ROBOT,
    NAVIGATE_TO_SUPPORT_CHAT,
    NAVIGATE_TO_ROBOT_TRADING_OPTIONS_DESCRIPTION;

    val keyName: String get() = name
}
