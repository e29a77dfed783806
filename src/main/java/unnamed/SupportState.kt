package unnamed

/**
 * The FAQ part's state (SupportFaqViewModel): the questions listed, and the question picked out for the
 * user (null: none).
 */
data class SupportState(
    val faqItems: List<FaqItem> = emptyList(),
    val selectedFaqItem: FaqItem? = null,
)

/** A help centre question, under the name the FAQ part's view model filters its list by. */
typealias FaqItem = FaqItemUI

/** A question's category (the FAQ screen's section it is listed in), as the FAQ renderer and the view model read it. */
val FaqItemUI.type: ItemType get() = itemType
