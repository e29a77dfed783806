package unnamed

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration

/**
 * The app graph's bindings over the application's context holder (AppComponent's `appScope` and
 * the socket config source; the first commit names this switch AppScope, which here is the app's
 * coroutine scope): [index] picks what get() gives. Index 1 is the application context; index 0
 * the Amplitude client the analytics reporter sends to (ModuleFactory 2): the program gives no key,
 * the setting `amplitude.key` gives it, and without one the client is opted out (sends nothing).
 * The other indices' classes are not known (the first commit lost this body), and asking for one
 * fails with the index.
 */
class ContextHolderBinding(val contextHolder: ApplicationContextHolder, val index: Int) : Provider {

    override fun get(): Any? = when (index) {
        0 -> System.getProperty("amplitude.key").let { key ->
            Amplitude(Configuration(apiKey = key ?: "none", context = contextHolder.context, optOut = key == null))
        }
        1 -> contextHolder.context
        else -> throw IllegalStateException("ContextHolderBinding: binding $index is not known")
    }
}
