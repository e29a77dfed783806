package unnamed

/** The account the user trades on: the demo account or the real one. */
enum class AccountMode {
    DEMO,
    REAL,
}
