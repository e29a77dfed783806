package unnamed

/**
 * The app graph's five-input bindings (AppComponent: 8 the config store over the store, huawei and
 * hms config sources; 29 the initializer runner over the lifecycle entry, the lifecycle, the
 * initializer set, its holder and the app's data): [index] picks the class get() builds from the
 * providers' values, a new one on each call. The first commit lost this body and nothing in the
 * graph names the class either index builds, so asking for one fails with the index.
 */
class CompositeFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val fourthProvider: javax.inject.Provider<*>,
    val fifthProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        else -> throw IllegalStateException("CompositeFactory: binding $index is not known")
    }
}
