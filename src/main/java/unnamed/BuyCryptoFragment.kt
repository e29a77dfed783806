package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A part fragment (the robot screen's account-selection part) over a typed view model [VM]: its
 * binding comes from [navigator] (the binding inflater the part names so), and [setupObservers]
 * binds the views and starts collecting the view model's flows once the view is created, after the
 * view model's loaders were started (loadData, once).
 */
abstract class BuyCryptoFragment<VM : ViewModel> : ViewModelFragment<VM, ViewBinding>() {

    /** The binding's inflater: (inflater, container, attachToParent) -> binding. */
    open val navigator: Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding>? = null

    /** Binds the views to the view model, once the view is created. */
    open fun setupObservers() {}

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        navigator?.invoke(inflater, container, false) ?: super.inflateBinding(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model's loaders start with the part's first view (BaseViewModel's hooks are the owning screen's to call).
        (viewModel as? BaseViewModel)?.loadDataOnce()
        setupObservers()
    }
}
