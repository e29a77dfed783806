package unnamed

/**
 * The argument lists are optional and default to null when no formatting is needed.
 */
data class FaqItemUI(val itemType: ItemType, val questionTextRes: Int, val answerTextRes: Int, val iconRes: Int, val argsAnswer: List<Any?>? = null, val argsQuestion: List<Any?>? = null)

/** The help centre's list and its click handler name a question so. */
typealias FaqItemUi = FaqItemUI
