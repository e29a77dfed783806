/*
 * Fragment subclass that supplies its LanguageSyncViewModel lazily, scoped to the host activity's
 * ViewModelStore and built by the injected factory. Nothing is created until the returned Lazy is
 * read, and the activity is resolved at that moment. Reading it before the fragment is attached
 * therefore throws from requireActivity.
 */
package unnamed

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.api.feature.analytics.reporters.ReporterApi

class ViewModelPresenter(binding: ChangeLanguageViewCreator, languageFactory: BindingProviderFactory, resourcesProvider: ResourcesProvider, val viewModelFactory: ViewModelProvider.Factory, callback: LanguageCallback, eventsFlowsProvider: LoginFormState, reporter: ReporterApi) :
    LanguageFragment( binding, languageFactory, resourcesProvider, callback, eventsFlowsProvider, reporter) {

    override fun createViewModel(): Lazy<LanguageSyncViewModel> {
        val presenterProvider = this
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(viewModelClass: Class<T>): T {
                    // The requested class is ignored and the result is cast without a check. The
                    // injected factory must therefore yield a LanguageSyncViewModel, or a
                    // ClassCastException occurs where it is used.
                    return presenterProvider.viewModelFactory.prepareViewModel(java.lang.Boolean.TRUE) as T
                }
            }
        }
        val ownerProducer: () -> ViewModelStoreOwner = { presenterProvider.requireActivity() }
        // Resolves the activity once and shares it between the store and extras producers. NONE
        // mode adds no locking, so this relies on single-threaded access.
        val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        return createViewModelLazy(
            LanguageSyncViewModel::class,
            { viewModelOwner.value.viewModelStore },
            { (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
            factoryProducer)
    }
}
