package unnamed

import com.api.feature.analytics.reporters.ReporterApi

/**
 * SwitchingProvider 23's class: another class than the login flow's request step LoginUseCase (the
 * interface LoginRequestHandler implements), over the app data, the app's event flows, the reporter
 * and the user repository. Nothing in the first commit builds case 23's provider or reads a member of
 * what it makes, so it holds its four inputs and does nothing of its own.
 */
class LoginUseCase2(
    val appData: AppDataRepository,
    val eventsFlowsProvider: LoginFormState,
    val reporter: ReporterApi,
    val userRepository: UserRepository
)
