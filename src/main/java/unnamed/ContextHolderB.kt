package unnamed

/**
 * The app graph's one-input bindings (AppComponent, ActivityModulesComponent): [index] picks the
 * class get() builds from [provider]'s value, a new one on each call (the graph scopes those it
 * shares). The indices whose class the graph's readers name are built; the others' classes are not
 * known (the first commit lost this body), and asking for one fails with the index.
 */
class ContextHolderB(val provider: javax.inject.Provider<*>, val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        // The last Firebase app instance id, kept in the preferences (GaEventReporter's, through
        // ServiceFactory3).
        6 -> LastFirebaseInstanceIdPreference(provider.get() as PreferencesRepository)
        // The manual asset selection switch, kept in the preferences.
        10 -> ManualAssetSelectionEnabledUseCase(provider.get() as PreferencesRepository)
        // The selected account mode; the built use case keeps it in memory (the preferences go unused).
        12 -> AccountModeSelectionUseCase()
        17 -> AppDataChecker(provider.get() as AppDataRepository)
        // The socket's server choice, timed (WebSocketSessionManager's selector).
        18 -> TimedWebSocketSelectorImpl(provider.get() as WebSocketBestSelector)
        // The request helpers' receiver; the helpers map the platform's errors themselves.
        20 -> object : RequestApi {}
        21 -> DomainProvider(provider.get() as AppDataRepository)
        // The socket's disconnect record (WebSocketSessionManager's); the built one takes no input.
        22 -> WebSocketConnectionRepository()
        else -> throw IllegalStateException("ContextHolderB: binding $index is not known")
    }
}
