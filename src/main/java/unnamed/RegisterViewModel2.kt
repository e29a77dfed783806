/*
 * A registration view model that adds nothing of its own: it takes thirteen collaborators and
 * passes each one, in the same order, to LoginFlowCoordinator, which supplies all of its
 * behaviour.
 */
package unnamed

/**
 * The super call passes arguments by position, so reordering either list alone would bind a use
 * case to the wrong slot, and the compiler catches that only where the types differ.
 */
class RegisterViewModel2(
    validateTimeRegisterUseCase: ValidateTimeRegisterUseCase,
    clearDataUseCase: ClearDataUseCase,
    saveDataUseCase: SaveDataUseCase,
    authenticateUseCase: AuthenticateUseCase,
    getPlatformUserUseCase: GetPlatformUserUseCase,
    addUserUseCase: UserRepositoryUseCase,
    getOurUserUseCase: UserSessionManager,
    setConversionUseCase: SaveConversionUseCase,
    analyticsUseCase: AnalyticsUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    successRegisterUseCase: SuccessRegisterUseCase,
    skipTutorialUseCase: SkipTutorialUseCase,
    registerAndLoginParamsUseCase: EmptyStub,
) : LoginFlowCoordinator(
    validateTimeRegisterUseCase,
    clearDataUseCase,
    saveDataUseCase,
    authenticateUseCase,
    getPlatformUserUseCase,
    addUserUseCase,
    getOurUserUseCase,
    setConversionUseCase,
    analyticsUseCase,
    successLoginUseCase,
    successRegisterUseCase,
    skipTutorialUseCase,
    registerAndLoginParamsUseCase
)
