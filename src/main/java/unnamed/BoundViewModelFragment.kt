package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * A screen whose view comes from a view binder ([bindingFactory], by default the [bindingProvider] it is
 * built with) and whose view model [VM] comes from [provideViewModel] (the trading screen's base, which
 * it takes by the name ViewModelFragment; [VB] is the binding its binder keeps). The binder makes the
 * view in onCreateView and lets it go in onDestroyView; [onBindViewModel] runs once the fragment is
 * created, with the view model at hand; [observe] and [onState] collect flows while the view lives.
 */
abstract class BoundViewModelFragment<VM : ViewModel, VB>(
    private val bindingProvider: BindingProvider,
) : ScreenFragment() {

    private var viewModelHolder: Lazy<VM>? = null

    /** The lazy the view model is created from (ViewModelProvider through the screen's factory). */
    abstract fun provideViewModel(): Lazy<VM>

    /** The binder that makes the view; the one the screen is built with unless the subclass gives another. */
    open fun bindingFactory(): BindingProvider = bindingProvider

    /** Runs once in onCreate: the subclass starts what follows its view model for the fragment's life. */
    open fun onBindViewModel() {}

    /** The view model, created on first read. */
    val viewModel: VM?
        get() = (viewModelHolder ?: provideViewModel().also { viewModelHolder = it }).value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBindViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        bindingFactory().createView(inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        bindingFactory().onDestroyView()
    }

    /** Collects [flow] while the view is at least started (again from the start each time it is). */
    fun <T> observe(flow: Flow<T>) {
        flow.collectWhenStarted()
    }

    /** Hands each value of [flow] to [block] while the view is at least in [state]. */
    fun <T> onState(flow: Flow<T>, state: Lifecycle.State, block: suspend (T) -> Unit) {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) {
                flow.collect { block(it) }
            }
        }
    }
}
