package unnamed

/**
 * Navigation commands besides the screen moves: [SHOW_PREVIOUS] drops the top screen and shows the
 * one below again (a dialog screen was closed), [DISMISS_ALL_DIALOGS] closes every dialog shown,
 * [MINIMIZE_APP] sends the app to the home screen.
 */
enum class DismissEvent2 : NavigationAction {
    SHOW_PREVIOUS,
    DISMISS_ALL_DIALOGS,
    MINIMIZE_APP,
}
