package unnamed

/**
 * The help centre's bottom-sheet data (SupportFaqViewModel takes it; none of its members is read
 * there), built by the activity's component with no arguments.
 */
class SupportBottomSheetDataProvider

/**
 * The question category the FAQ part picks its first question from for a user on the real
 * account (SupportFaqViewModel): the deposit and withdrawal questions.
 */
object FaqItemType {
    val QUESTIONS: ItemType = ItemType.DEPOSITWITHDRAW
}
