package unnamed

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelBindingFragment(val viewModelFactory: ViewModelFactory, bindingProvider: DuoAuthBindingProvider, onBackPressedProvider: ActivityOnBackPressedProvider): DuoAuthBaseFragment(bindingProvider, onBackPressedProvider) {
    override fun createViewModel(): Lazy<DuoAuthViewModel> {
        // The owner is resolved lazily and shared by the store and creation-extras producers, so
        // both read the same owner; NONE skips locking and assumes main-thread access.
        val factoryProducer = ViewModelFactoryProducer(this, 17)
        val ownerProducer = ViewModelOwnerProducer(this, 14)
        val owner = lazy(LazyThreadSafetyMode.NONE, ProducerInvoker(ownerProducer, 7))
        return createViewModelLazy(
            DuoAuthViewModel::class,
            ViewModelStoreProducer(owner, 3),
            CreationExtrasProducer(owner, 3),
            factoryProducer
        )
    }

    /**
     * The back step: the back handler goes, and the two-factor step waiting on the form's
     * secondary flow gets an empty code (no code: the login ends without it).
     */
    override fun finishAuthorization() {
        unregisterOnBackPressed()
        val duoAuthViewModel = viewModel!!
        duoAuthViewModel.viewModelScope.launch {
            duoAuthViewModel.getCodeIfNeededUseCase.secondaryStateFlow.emit("")
        }
    }

    /** The two-factor step needs no code any more: the code screen closes. */
    override fun afterScope() {
        viewModel!!.duoAuthCallbacks.router.exit()
    }
}

/** The two-factor code screen (the concrete DuoAuthBaseFragment) under the name its route opens. */
typealias DuoAuthFragment = ViewModelBindingFragment
