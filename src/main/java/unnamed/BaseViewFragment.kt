package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A screen part over [ViewModelScreenFragment] under the names the account screen's balance part
 * (AccountBalancePartFragment) gives its pieces by: its view model's lazy [viewModelLazy], its
 * binding's inflater [partBinder], its views set up in [setupView] once the view exists. Its buttons
 * navigate through [configProvider], the part's view model (NavClickListener: a [NavTarget]).
 */
abstract class BaseViewFragment<VM : ViewModel> : ViewModelScreenFragment() {

    open val viewModelLazy: Lazy<VM>?
        get() = null

    open val partBinder: BindingInflater?
        get() = null

    /** Binds the part's views, once the view and binding exist. */
    open fun setupView() {}

    override fun findViewModelLazy(): Lazy<ViewModel>? = viewModelLazy ?: super.findViewModelLazy()

    override fun getState(): BindingInflater? = partBinder ?: super.getState()

    override fun onViewReady() {
        super.onViewReady()
        setupView()
    }

    @Suppress("UNCHECKED_CAST")
    override val viewModel: VM?
        get() = super.viewModel as VM?

    /** The current view's binding as the part's own binding type. */
    @Suppress("UNCHECKED_CAST")
    fun <B> getBinding(): B = binding as B

    /** What the part's buttons navigate through: its view model. */
    val configProvider: Any?
        get() = viewModel

    /** The part's state as the view shows it: each new value once. */
    fun <T> stateUpdates(state: Flow<T>): Flow<T> = state.distinctUntilChanged()
}

/** The balance part's two buttons' targets: [openPrimary] the deposit, [openSettings] the withdrawal. */
interface NavTarget {
    fun openPrimary()

    fun openSettings()
}
