/*
 * A concrete RegisterUseCase that adds no behaviour of its own: it takes the twelve collaborators
 * and hands them on unchanged, in the same order, to the base.
 */
package unnamed

/**
 * Arguments go to the base by position, so this list must follow the base constructor's order
 * whenever that changes.
 */
class RegisterUseCaseImpl(
    registerRequestUseCase: RegisterRequestUseCase,
    clearDataUseCase: ClearDataUseCase,
    saveDataUseCase: SaveDataUseCase,
    authenticateUseCase: AuthenticateUseCase,
    getPlatformUserUseCase: GetPlatformUserUseCase,
    addUserUseCase: AddUserUseCase,
    getUserUseCase: GetOurUserUseCase,
    setConversionUseCase: SaveConversionUseCase,
    analyticsUseCase: AnalyticsUseCase,
    successRegisterUseCase: SuccessRegisterUseCase,
    skipTutorialUseCase: SkipTutorialUseCase,
    registerAndLoginParamsUseCase: EmptyStub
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
