package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel

/**
 * A screen that is shown and hidden as a page: [onScreenShown] runs on resume and [onScreenHidden]
 * on pause. Its view comes from [selectBindingProvider] when the subclass gives one, else from
 * its binding inflater; the view model from [provideViewModel], [initViewModelDelegate] or
 * [createViewModel].
 */
abstract class ListOwner : ViewModelScreenFragment() {

    private var viewProvider: BindingProvider? = null

    open fun provideViewModel(): Lazy<ViewModel>? = null

    open fun initViewModelDelegate(): Lazy<ViewModel>? = null

    open fun selectBindingProvider(): BindingProvider? = null

    /** The page's items (the post-onboarding screen's name): none unless the page gives them. */
    open val data: List<Any?> get() = items

    open fun onScreenShown() {}

    open fun onScreenHidden() {}

    override fun findViewModelLazy(): Lazy<ViewModel>? =
        provideViewModel() ?: initViewModelDelegate() ?: super.findViewModelLazy()

    /** A [ViewBindingProvider]'s binding is the screen's binding. */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding? =
        (selectBindingProvider() as? ViewBindingProvider)?.inflateBinding(inflater, container)
            ?: super.inflateBinding(inflater, container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val provider = selectBindingProvider()
        if (provider == null || provider is ViewBindingProvider) return super.onCreateView(inflater, container, savedInstanceState)
        viewProvider = provider
        return provider.createView(inflater, container)
    }

    override fun onResume() {
        super.onResume()
        onScreenShown()
    }

    override fun onPause() {
        onScreenHidden()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewProvider?.onDestroyView()
        viewProvider = null
    }
}

/** A [BindingProvider] whose view is a [androidx.viewbinding.ViewBinding]'s: a [ListOwner] keeps the binding as its own. */
interface ViewBindingProvider : BindingProvider {

    /** Inflates the view (not attached to [container]) and binds its children. */
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View = inflateBinding(inflater, container).root
}
