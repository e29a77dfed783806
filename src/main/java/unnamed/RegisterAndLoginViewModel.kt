/*
 * Adds no behaviour of its own. It passes its four dependencies by name to LoginRequestHandler,
 * where registerAndLoginParamsUseCase becomes registerAndLoginParams.
 */
package unnamed

class RegisterAndLoginViewModel(
    registerAndLoginParamsUseCase: EmptyStub,
    getCodeIfNeededFromDuoAuthUseCase: RegisterAndLoginFormState,
    userRepository: UserRepository,
    appDataRepository: AppDataRepository,
) : LoginRequestHandler(
    registerAndLoginParams = registerAndLoginParamsUseCase,
    getCodeIfNeededFromDuoAuthUseCase = getCodeIfNeededFromDuoAuthUseCase,
    userRepository = userRepository,
    appDataRepository = appDataRepository,
)
