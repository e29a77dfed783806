/*
 * Provider that builds a fresh RegisterUseCaseImpl on each get call, pulling one instance from
 * every injected provider and casting it to the matching constructor parameter type.
 */
package unnamed

import javax.inject.Provider

/**
 * The order of providers must match the RegisterUseCaseImpl constructor arguments.
 */
class RegisterViewModelFactory(
    val module: RegisterModule,
    val registerRequestUseCase: Provider<*>,
    val clearDataUseCase: Provider<*>,
    val saveDataUseCase: Provider<*>,
    val authenticateUseCase: Provider<*>,
    val getPlatformUserUseCase: Provider<*>,
    val addUserUseCase: Provider<*>,
    val getOurUserUseCase: Provider<*>,
    val setConversionUseCase: Provider<*>,
    val analyticsUseCase: Provider<*>,
    val successRegisterUseCase: Provider<*>,
    val skipTutorialUseCase: Provider<*>,
    val registerAndLoginParamsUseCase: Provider<*>,
    val id: Int
) : Provider<Any?> {
    /**
     * Every id, including 0, leads to the same construction, so the branch on id does not change
     * the result.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun get(): Any? = when (id) {
        0 -> createRegisterViewModel()
        else -> createRegisterViewModel()
    }

    /**
     * Arguments are fetched from the providers in constructor order; a provider yielding a
     * different type makes its cast throw ClassCastException before the object is built.
     */
    fun createRegisterViewModel(): RegisterUseCaseImpl = RegisterUseCaseImpl(registerRequestUseCase.get() as ContinuationOwner,clearDataUseCase.get() as ClearDataUseCase,saveDataUseCase.get() as SaveDataUseCase,authenticateUseCase.get() as AppDataInitializer,getPlatformUserUseCase.get() as ProfileRefreshUseCase,addUserUseCase.get() as UserRepositoryUseCase,getOurUserUseCase.get() as GetOurUserUseCase,setConversionUseCase.get() as SaveConversionUseCase,analyticsUseCase.get() as AnalyticsUseCase,successRegisterUseCase.get() as SuccessRegisterUseCase,skipTutorialUseCase.get() as SkipTutorialUseCase,registerAndLoginParamsUseCase.get() as EmptyStub)
}
