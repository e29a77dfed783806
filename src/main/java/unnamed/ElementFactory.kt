package unnamed

/**
 * The app graph's one-input bindings of the startup's elements (AppComponent: 5 the initializer
 * set's entry over the storage, 0 over the app's data): [index] picks the class get() builds from
 * the provider's value, a new one on each call. The first commit lost this body and nothing in the
 * graph names the class either index builds, so asking for one fails with the index.
 */
class ElementFactory(
    val provider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        else -> throw IllegalStateException("ElementFactory: binding $index is not known")
    }
}
