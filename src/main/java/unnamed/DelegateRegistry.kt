package unnamed

/** The chat SDK's delegates by key (ProvidersFactory 4: the view factory's map). */
class DelegateRegistry(val delegates: Map<Key<Any>, CallbackObject>)
