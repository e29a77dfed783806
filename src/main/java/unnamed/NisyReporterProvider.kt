package unnamed

import android.content.Context

/**
 * Where the analytics collector is and the tracker's token: nothing in the app names them, so
 * they come from settings, as [BackendHost] gives the backend's. The system property [URL_PROPERTY]
 * sets the collector's address (without it the backend's set address, else this machine's), and
 * [TOKEN_PROPERTY] the token (without it [DEFAULT_TOKEN]).
 */
object NisyHost {
    const val URL_PROPERTY = "analytics.url"
    const val TOKEN_PROPERTY = "analytics.token"
    const val DEFAULT_TOKEN = "local"

    /** The collector's address, without a trailing "/". */
    fun baseUrl(): String {
        val set = System.getProperty(URL_PROPERTY)?.trim()
        val url = if (set.isNullOrEmpty()) BackendHost.baseUrl("http://127.0.0.1/") else set
        return url.trimEnd('/')
    }

    fun token(): String {
        val set = System.getProperty(TOKEN_PROPERTY)?.trim()
        return if (set.isNullOrEmpty()) DEFAULT_TOKEN else set
    }
}

/**
 * The app graph's analytics client (AppComponent's socketEventClientProvider, which the analytics
 * reporter, ModuleFactory 2, and the main activity take; the first commit names this binding
 * SocketEvent.CLIENT, here the websocket's event type): a [NisyReporter] over the application
 * context [contextProvider] gives, sending to [NisyHost]'s collector. Each get() builds a new one;
 * the graph scopes it, so the app has one.
 */
class NisyReporterProvider(private val contextProvider: javax.inject.Provider<*>) : Provider {

    override fun get(): Any = NisyReporter(contextProvider.get() as Context, NisyHost.baseUrl(), NisyHost.token())
}
