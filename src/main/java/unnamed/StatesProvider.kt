package unnamed

import javax.inject.Provider

/** The chat's handlers' providers by key (ProvidersFactory 5: ServiceGraph's route handler over its handler map). */
class StatesProvider(val providers: Map<Any, Provider<Any>>)
