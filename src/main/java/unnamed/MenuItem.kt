package unnamed

/**
 * The account screen's four sections, in the order the screen lays them out: the user's main
 * info, the balances, the settings and the logout part.
 */
enum class MenuItem {
    MAIN_INFO,
    BALANCE,
    SETTINGS,
    LOGOUT,
}

/** The account screen's sections under the name the account fragment gives them. */
typealias AccountSection = MenuItem
