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
abstract class ListOwner : BaseFragment3() {

    private var viewProvider: BindingProvider? = null

    open fun provideViewModel(): Lazy<ViewModel>? = null

    open fun initViewModelDelegate(): Lazy<ViewModel>? = null

    open fun selectBindingProvider(): BindingProvider? = null

    open fun onScreenShown() {}

    open fun onScreenHidden() {}

    override fun findViewModelLazy(): Lazy<ViewModel>? =
        provideViewModel() ?: initViewModelDelegate() ?: super.findViewModelLazy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val provider = selectBindingProvider() ?: return super.onCreateView(inflater, container, savedInstanceState)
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
