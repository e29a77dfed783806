package unnamed

/**
 * Where the user's account activation stands, combined from the app data (implemented by
 * AppDataHolder2, whose appDataFlow carries it).
 */
interface ActivationStateProvider

/** The activation state's provider under the name the verification page's view model takes it by. */
typealias AccountActivationStateProviderApi = ActivationStateProvider
