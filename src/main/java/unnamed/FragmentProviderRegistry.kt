package unnamed

import androidx.fragment.app.DialogFragment
import javax.inject.Provider

abstract class FragmentProviderRegistry(val providers: Map<Class<out DialogFragment>, @JvmSuppressWildcards Provider<out DialogFragment>>) {

    val fragments = LinkedHashMap<String, DialogScreen>()

    /**
     * Creates the fragment at most once per class and caches its dialog screen, named [tag], under
     * the canonical class name.
     */
    fun getFragment(clazz: Class<out DialogFragment>, tag: String): DialogScreen {
        if (!containsClassName(clazz, fragments)) {
            // Throws IllegalStateException when no provider is registered for the class.
            val fragment = providers[clazz]?.get() ?: error("No such fragment " + clazz)
            fragments[clazz.canonicalName!!] = DialogScreen(fragment, tag)
        }
        return getByClassName(clazz, fragments)
    }

}

/** The dialog screens by fragment class, under the name the navigators inject it by. */
typealias DialogScreensProvider = FragmentProviderRegistry
