package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factory of the analytics events' activity list (AppComponent's
 * sizeResolverProvider, the analytics reporter's second input; the first commit names this holder
 * SizeResolverBase, which here is an image size resolver): each get() builds a new
 * [ConfigEventsProvider]; the graph scopes it, so the app has one.
 */
object AnalyticsFactories {

    @JvmField
    val CONFIG_EVENTS: Provider<ConfigEventsProvider> = Provider { ConfigEventsProvider() }
}
