/*
 * Creates the login view model by passing every injected use case unchanged to BaseLoginViewModel.
 * The class adds no members of its own, so all of its behaviour comes from the base class.
 */
package unnamed

/**
 * The arguments are passed by position, so their order here must match the order of the base
 * constructor's parameters.
 */
class LoginViewModel(
    loginRequestUseCase: RegisterAndLoginViewModel,
    duoAuthRequestUseCase: DuoAuthLoginRequester,
    clearDataUseCase: ClearDataUseCase,
    saveDataUseCase: SaveDataUseCase,
    authenticateUseCase: AppDataInitializer,
    getPlatformUserUseCase: ProfileRefreshUseCase,
    addUserUseCase: UserRepositoryUseCase,
    getOurUserUseCase: GetOurUserUseCase,
    setConversionUseCase: SaveConversionUseCase,
    analyticsUseCase: AnalyticsUseCase,
    successLoginUseCase: SuccessLoginUseCase,
    skipTutorialUseCase: SkipTutorialUseCase,
    registerAndLoginParamsUseCase: EmptyStub
) : BaseLoginViewModel(
    loginRequestUseCase,
    duoAuthRequestUseCase,
    clearDataUseCase,
    saveDataUseCase,
    authenticateUseCase,
    getPlatformUserUseCase,
    addUserUseCase,
    getOurUserUseCase,
    setConversionUseCase,
    analyticsUseCase,
    successLoginUseCase,
    skipTutorialUseCase,
    registerAndLoginParamsUseCase
)
