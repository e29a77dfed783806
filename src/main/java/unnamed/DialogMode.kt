package unnamed

/** The account (demo or real) a dialog or a bet is for. */
typealias DialogMode = AccountMode
