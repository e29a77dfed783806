package unnamed

/**
 * Navigation over the router, the screens and a state holder (ComponentProvider 9); no
 * first-commit file reads it.
 */
class ScreenNavigationController(
    val router: Router,
    val screensProvider: ScreensProvider,
    val stateHolder: PostOnboardingFirstTimeShown,
)
