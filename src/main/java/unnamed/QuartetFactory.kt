package unnamed

/**
 * The app graph's four-input bindings: [index] picks the class get() builds from the providers'
 * values, a new one on each call. The indices whose class the graph's readers name are built; the
 * others' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class QuartetFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val fourthProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        // The user repository: the user data source, the authorisation data source, the request
        // helpers and the app's data.
        11 -> UserRepository2(
            firstProvider.get() as BaseHttpUseCase,
            secondProvider.get() as AppContext,
            thirdProvider.get() as RequestApi,
            fourthProvider.get() as AppDataRepository
        )
        else -> throw IllegalStateException("QuartetFactory: binding $index is not known")
    }
}
