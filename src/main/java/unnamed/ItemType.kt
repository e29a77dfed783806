package unnamed

/**
 * The help centre's question categories, in the order the questions list shows them; each has its
 * own section in the questions layout (trading, robots, account, deposit and withdrawal).
 */
enum class ItemType {
    TRADING,
    ROBOTS,
    ACCOUNT,
    DEPOSITWITHDRAW,
}

/** The question factory names the categories so. */
typealias FaqCategory = ItemType
