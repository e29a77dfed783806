package unnamed

import android.content.Context

/**
 * Finds the app's component from any context of the process (the websocket service, the push
 * handlers): one [AppComponent] for the application, built on the first request and kept for the
 * life of the process.
 */
object AppComponentLocator {

    @Volatile
    private var component: AppComponent? = null

    /** The app's component, built from the application on the first call. */
    @JvmStatic
    fun getComponent(context: Context): AppComponent =
        component ?: synchronized(this) {
            component ?: AppComponent(
                ApplicationContextHolder(context.applicationContext ?: context),
                ConfigProvider(),
                Logger(),
                ExperimentsModule(),
                ExperimentsModule()
            ).also { component = it }
        }

    /** The same component, for callers that cast it themselves. */
    @JvmStatic
    fun from(context: Context): Any = getComponent(context)
}
