package unnamed

import android.content.Context

/**
 * The app graph's two-input bindings over the app's data (AppComponent): [index] picks the class
 * get() builds from the providers' values, a new one on each call. The indices whose class the
 * graph's readers name are built; the others' classes are not known (the first commit lost this
 * body), and asking for one fails with the index.
 */
class PairFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        28 -> AppContextHolder(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as Context
        )
        // The user profile's demo-trading flag over the app's data and the started ids.
        29 -> DemoTradingFlowSource(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as StartedDemoTradingIdsUseCase
        )
        else -> throw IllegalStateException("PairFactory: binding $index is not known")
    }
}
