package unnamed

/** Navigation over the router, the screens and the shown flag (ComponentProvider 19); no first-commit file reads it. */
class ClientA(
    val router: Router,
    val screensProvider: ScreensProvider,
    val shownFlagUseCase: ShownFlagUseCase,
)
