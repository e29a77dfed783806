package unnamed

import com.tinder.scarlet.lifecycle.LifecycleRegistry

/**
 * The app graph's seven-input bindings: [index] picks the class get() builds from the providers'
 * values, a new one on each call. The indices whose class the graph's readers name are built; the
 * others' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class CompoundFactory(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val fourthProvider: javax.inject.Provider<*>,
    val fifthProvider: javax.inject.Provider<*>,
    val sixthProvider: javax.inject.Provider<*>,
    val seventhProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        // The trading socket's session (the app's WebSocketManager).
        12 -> WebSocketSessionManager(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as LifecycleRegistry,
            thirdProvider.get() as WebSocketBestSelector,
            fourthProvider.get() as ClientBuilder,
            fifthProvider.get() as ReadyToStartUpdatersProvider,
            sixthProvider.get() as TimedWebSocketSelector,
            seventhProvider.get() as WebSocketConnectionRepository
        )
        else -> throw IllegalStateException("CompoundFactory: binding $index is not known")
    }
}
