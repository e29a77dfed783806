package unnamed

/**
 * Adds no behaviour of its own; the twelve use cases go to RegisterUseCase in the same order, so
 * that order must match its constructor.
 */
class RegistrationViewModel(
    registerRequestUseCase: RegisterRequestUseCase,
    clearDataUseCase: ClearDataUseCase,
    saveDataUseCase: SaveDataUseCase,
    authenticateUseCase: AuthenticateUseCase,
    getPlatformUserUseCase: GetPlatformUserUseCase,
    addUserUseCase: AddUserUseCase,
    getUserUseCase: GetUserUseCase,
    setConversionUseCase: SaveConversionUseCase,
    analyticsUseCase: AnalyticsUseCase,
    successRegisterUseCase: SuccessRegisterUseCase,
    skipTutorialUseCase: SkipTutorialUseCase,
    registerAndLoginParamsUseCase: RegisterAndLoginParamsUseCase
) : RegisterUseCase(
    registerRequestUseCase,
    clearDataUseCase,
    saveDataUseCase,
    authenticateUseCase,
    getPlatformUserUseCase,
    addUserUseCase,
    getUserUseCase,
    setConversionUseCase,
    analyticsUseCase,
    successRegisterUseCase,
    skipTutorialUseCase,
    registerAndLoginParamsUseCase
)
