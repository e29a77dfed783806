package unnamed

/** A dependency-graph provider: each `get()` returns the bound instance (new or scoped). */
typealias FragmentProvider = javax.inject.Provider<*>
