package unnamed

/** The "type" of a deep link's JSON; [value] is that text. */
enum class DeeplinkType(val value: String) {
    ONE_ACTION("ONE_ACTION"),
    PROMO_CODE("PROMO_CODE"),
    RECEIVED_SUPPORT_MESSAGE("RECEIVED_SUPPORT_MESSAGE"),
}
