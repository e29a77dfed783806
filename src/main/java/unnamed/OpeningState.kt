package unnamed

/**
 * Where a popup that asks once and may ask again later (the rate-the-app dialog) stands: not yet
 * due, due, put off, due again after the wait, or done. [value] is what the policy stores.
 */
enum class OpeningState(val value: Int) {
    PENDING(0),
    OPENING(1),
    DELAYED(2),
    OPENING_DELAYED(3),
    DONE(4);

    companion object {
        /** The state stored as [value]; PENDING while nothing (or an unknown value) is stored. */
        fun of(value: Int?): OpeningState = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
