package unnamed

/**
 * The help centre's bottom-sheet data (SupportViewModel2 takes it; none of its members is read
 * there), built by the activity's component with no arguments.
 */
class SupportBottomSheetDataProvider

/**
 * The question category the FAQ part picks its first question from for a user on the real
 * account (SupportViewModel2): the deposit and withdrawal questions.
 */
object FaqItemType {
    val QUESTIONS: ItemType = ItemType.DEPOSITWITHDRAW
}
