package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Creates a screen's view and keeps its child views for the screen while the view lives
 * ([BackStackEntry] calls it from onCreateView and onDestroyView).
 */
interface BindingProvider {

    /** Inflates the view (not attached to [container]) and looks up its children. */
    fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    /** Drops the views kept since [createView]. */
    fun onDestroyView() {}
}

/** A screen's view provider under the name the language screen gives it by (LanguageFragment.viewCreator). */
typealias ViewCreator = BindingProvider
