package unnamed

/** A named key whose entries hold values of type [T] (the chat SDK's delegate map: ProvidersFactory 4). */
class Key<T>(val name: String)
