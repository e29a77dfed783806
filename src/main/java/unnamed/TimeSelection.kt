/*
 * Immutable value for one duration option, holding its selected, binary and locked flags with a
 * percent kept as text.
 */
package unnamed

import kotlin.time.Duration

data class TimeSelection(
    val duration: Duration,
    val isSelected: Boolean,
    val isBinary: Boolean,
    val isLocked: Boolean,
    val percent: String
) {

    /**
     * Fills isBinary with false, so callers that omit it get a non-binary selection.
     */
    constructor(
        duration: Duration,
        isSelected: Boolean,
        isLocked: Boolean,
        percent: String
    ) : this(duration, isSelected, false, isLocked, percent)

    /**
     * Output is labelled BetDurationSelection and lists all five fields in declaration order.
     */
    override fun toString(): String =
        "BetDurationSelection(" +
            "duration=$duration, " +
            "isSelected=$isSelected, " +
            "isBinary=$isBinary, " +
            "isLocked=$isLocked, " +
            "percent=$percent)"
}
