package unnamed

/**
 * Where the user's account activation stands, combined from the app data (implemented by
 * ActivationStateHolder, whose appDataFlow carries it).
 */
interface ActivationStateProvider {
    /** The activation state (a [JsonValue]; null while it is not known yet). */
    val state: kotlinx.coroutines.flow.StateFlow<Any?>
}

/** The not-yet-activated state (the account's first state once our server knows the user), as the login's analytics name it. */
typealias InitialActivationState = InactiveState

/** The activation state's provider under the name the verification page's view model takes it by. */
typealias AccountActivationStateProviderApi = ActivationStateProvider

/** The activation state's provider under the name the activation flow's provider (ActivationDataProvider) casts it to. */
typealias ActivationStateProviderApi = ActivationStateProvider
