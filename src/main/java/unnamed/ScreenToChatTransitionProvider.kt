package unnamed

/** Opens the support chat from the screen the user is on, injected into the screens that offer it. */
interface ScreenToChatTransitionProvider
