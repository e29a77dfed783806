package unnamed

/** The sections of the support screen's help centre, each expandable on its own. */
enum class HelpCenterItem {
    NEED_HELP,
    FAQ,
    ISSUE_CATEGORIES,
    POPULAR_QUESTIONS,
    TUTORIALS,
}

/** The help centre's sections under the support screen's name (SupportFragment's parts by placeholder). */
typealias SupportPart = HelpCenterItem
