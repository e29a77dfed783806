package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel

/**
 * A screen whose view comes from a [BindingProvider]: the provider creates the view in
 * onCreateView and lets it go in onDestroyView; the subclass reads its views from the provider.
 * The view model comes from [viewModelLazy], [provideViewModel] or [createViewModel].
 */
abstract class BackStackEntry(private val viewProvider: BindingProvider) : ViewModelScreenFragment() {

    override fun viewModelLazy(): Lazy<ViewModel>? = null

    /** The view model's flows the screen shows as alerts (a subclass names its own; none by default). */
    open val stateFlows: List<Any> = emptyList()

    open fun provideViewModel(): Lazy<ViewModel>? = null

    /** The view model's lazy under the name the activation story page (StoryListAdapter) gives it by. */
    open fun createViewHolder(): Lazy<ViewModel>? = null

    override fun findViewModelLazy(): Lazy<ViewModel>? =
        viewModelLazy() ?: provideViewModel() ?: createViewHolder() ?: super.findViewModelLazy()

    /** The provider the screen's view comes from. */
    open fun viewCreator(): BindingProvider = viewProvider

    /** The provider the screen's view comes from, under the registration screen's name for [viewCreator]. */
    open fun getBindingProvider(): BindingProvider = viewCreator()

    /** The toolbar's background colour resource (the language screen's name for [toolbarBackground]). */
    open fun toolbarBackgroundRes(): Int? = toolbarBackground

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewProvider.createView(inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        viewProvider.onDestroyView()
    }

    /** The view's saved state (its scroll position too) is back: the screen prepares its layout (none by default). */
    open fun onPrepareLayout() {}

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onPrepareLayout()
    }
}
