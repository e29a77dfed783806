/*
 * Builds fragments from injected provider maps keyed by fragment class. When no provider matches,
 * it falls back to FragmentFactory's default instantiation.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class ProviderFragmentFactory(
    private val providers: @JvmSuppressWildcards Map<Class<out Fragment>, FragmentProvider>,
    private val dialogProviders: @JvmSuppressWildcards Map<Class<out DialogFragment>, FragmentProvider>
) : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val cls = loadFragmentClass(classLoader, className)
        // A regular provider takes precedence over a dialog provider for the same class. A
        // provider that returns null also falls through to super.instantiate.
        return (providers[cls] ?: dialogProviders[cls])?.get() as Fragment? ?: super.instantiate(classLoader, className)
    }
}

/** The activity's fragment factory (DependencyActivity installs it before fragments are restored). */
typealias AppFragmentFactory = ProviderFragmentFactory
