package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A screen part over [ViewModelScreenFragment] under the names the robot screen's risk management part
 * (ProfitLimitFragment) gives its pieces by: its binding's inflater [getLoadState], its view
 * model's lazy [provideViewModel], its views set up in [setupViews] once the view exists.
 */
abstract class LimitPartFragment<VM : ViewModel> : ViewModelScreenFragment() {

    /** The binding's inflater: (inflater, container, attachToParent) -> binding. */
    abstract fun getLoadState(): Function3<LayoutInflater, ViewGroup?, Boolean, Any?>

    /** The lazy the view model is created from. */
    abstract fun provideViewModel(): Lazy<VM>

    /** Binds the part's views, once the view and binding exist. */
    open fun setupViews() {}

    @Suppress("UNCHECKED_CAST")
    override fun findViewModelLazy(): Lazy<ViewModel>? = provideViewModel() as Lazy<ViewModel>

    override fun getState(): BindingInflater? = { inflater, parent, attach -> getLoadState().invoke(inflater, parent, attach)!! }

    override fun onViewReady() {
        super.onViewReady()
        setupViews()
    }

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM?
        get() = super.viewModel as VM?

    /** The current view's binding. */
    @JvmName("getPartBinding")
    fun getBinding(): ViewBinding = binding
}
