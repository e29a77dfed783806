package unnamed

/**
 * Which trades a trading history row or tab shows: every trade, the ones placed on the platform
 * by hand, or the ones the robot placed (robot bet ids come from the backend's robot-deal list).
 */
enum class HistoryItemType {
    ALL,
    PLATFORM,
    ROBOT,
}
