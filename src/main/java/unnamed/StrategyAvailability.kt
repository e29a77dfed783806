package unnamed

/** Whether a robot strategy is open to every user (FREE) or only to PRO sessions (PRO). */
enum class StrategyAvailability {
    FREE,
    PRO,
}
