/*
 * Hands a map from dialog fragment classes to their providers straight to DialogScreensProvider,
 * adding nothing of its own.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import javax.inject.Provider

class DialogFragmentRegistry(
    dialogFragmentsMap: Map<Class<out DialogFragment>, @JvmSuppressWildcards Provider<out DialogFragment>>
) : DialogScreensProvider(dialogFragmentsMap)
