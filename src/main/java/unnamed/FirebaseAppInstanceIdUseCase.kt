package unnamed

/** The analytics instance id's use case (SwitchingProvider 5); no first-commit file reads it. */
class FirebaseAppInstanceIdUseCase(
    val appDataRepository: AppDataRepository,
    val userSessionManager: UserSessionManager,
    val savedEmailProvider: SavedEmailProvider,
    val shownFlagUseCase: ShownFlagUseCase,
)
