package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The trading screen's view binder (PlatformFragment's): [inflate] makes the fragment_platform view and keeps
 * its binding in [viewBinding] while the view lives; [clear] lets it go.
 */
class PlatformViewBinder : ScreenViewBinder {
    var viewBinding: FragmentPlatformBinding? = null

    override fun inflate(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val binding = FragmentPlatformBinding.inflate(inflater, viewGroup, false)
        viewBinding = binding
        return binding.root
    }

    override fun clear() {
        viewBinding = null
    }
}

/** The trading screen's binder under the name the fragment is built with. */
typealias FragmentBindingFactory = PlatformViewBinder
