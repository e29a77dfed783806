package unnamed

import javax.inject.Provider

/**
 * The app graph's no-input factory of the app's event flows ([LoginFormState]): each get() builds a
 * new one; the graph scopes it (AppComponent.configSourceProvider), so the app has one, which the
 * push experiments' schedulers and the activity's component share.
 */
object ConfigSources {

    @JvmField
    val DEFAULT_SOURCE: Provider<LoginFormState> = Provider { LoginFormState() }
}
