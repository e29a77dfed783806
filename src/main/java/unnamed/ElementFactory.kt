package unnamed

/**
 * The app graph's one-input bindings of the startup's elements (AppComponent: 5 the initializer
 * set's entry over the storage, 0 over the app's data): [index] picks the class get() builds from
 * the provider's value, a new one on each call. The first commit lost this body; 5 is the user
 * profile's app-rating source over the stored rating (ServiceFactory3's default, AppRatingProvider);
 * asking for another fails with the index.
 */
class ElementFactory(
    val provider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        5 -> AppRatingHandler(provider.get() as AppRatingProvider)
        else -> throw IllegalStateException("ElementFactory: binding $index is not known")
    }
}
