package unnamed

import android.content.Context

/**
 * The app graph's two-input bindings of the app's features (AppComponent): [index] picks the class
 * get() builds from the two providers' values, a new one on each call. The indices whose class the
 * graph's readers name are built; the others' classes are not known (the first commit lost this
 * body), and asking for one fails with the index.
 */
class AppFeaturesProvider(
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val index: Int
) : Provider {

    override fun get(): Any? = when (index) {
        // What the HTTP data sources report with each call: the connection and the app's version.
        4 -> NetworkVersionDependencies(
            firstProvider.get() as ConnectionStatusProvider,
            secondProvider.get() as ApplicationVersionProvider
        )
        // The trading socket's server choice (WebSocketSessionManager's best selector): the app's
        // data and the origin.
        5 -> ServerSelector(
            firstProvider.get() as AppDataRepository,
            secondProvider.get() as AppDataChecker
        )
        // The device's identifiers (the sub ids every ScenarioProvider and the experiments take):
        // the application context and the app's version.
        24 -> DeviceIdentifierProvider(
            firstProvider.get() as Context,
            secondProvider.get() as ApplicationVersionProvider
        )
        // The robot's notifications (the websocket service's): the application context and the
        // main activity's holder.
        27 -> NotificationHelper2(
            firstProvider.get() as Context,
            secondProvider.get() as MainActivityProvider
        )
        else -> throw IllegalStateException("AppFeaturesProvider: binding $index is not known")
    }
}
