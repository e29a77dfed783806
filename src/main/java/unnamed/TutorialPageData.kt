/*
 * Holds one tutorial slide's title, subtitle, icon resource and two display flags, with value
 * equality and hashing over all five fields.
 */
package unnamed

class TutorialPageData(
    val title: String,
    val subtitle: String,
    val isLoopingAnimation: Boolean,
    val iconRes: Int,
    val isArrowShown: Boolean
) {
    /**
     * Folds the fields with multiplier 31, booleans as 1 or 0, in the order looping, arrow, icon,
     * title, subtitle; for example true, false and icon 5 give (1*31+0)*31+5 = 966 before the
     * title is folded in.
     */
    override fun hashCode(): Int {
        var result = if (isLoopingAnimation) 1 else 0
        result = result * 31 + (if (isArrowShown) 1 else 0)
        result = result * 31 + iconRes
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        return result
    }

    /**
     * Lists the fields in hashing order rather than constructor order.
     */
    override fun toString(): String =
        "TutorialPageData(isLoopingAnimation=$isLoopingAnimation, isArrowShown=$isArrowShown, " +
            "iconRes=$iconRes, title=$title, subtitle=$subtitle)"

    /**
     * Checks the same five fields as hashCode, comparing the flags and icon before the strings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TutorialPageData) {
            return false
        }
        if (isLoopingAnimation != other.isLoopingAnimation) {
            return false
        }
        if (isArrowShown != other.isArrowShown) {
            return false
        }
        if (iconRes != other.iconRes) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        return true
    }
}

/** A tutorial slide under the names the tutorial's page flows take it by. */
typealias TutorialItem = TutorialPageData
typealias TutorialPage = TutorialPageData
