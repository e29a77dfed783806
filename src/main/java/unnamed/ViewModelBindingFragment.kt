package unnamed

import androidx.fragment.app.createViewModelLazy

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
}

/** The two-factor code screen (the concrete DuoAuthBaseFragment) under the name its route opens. */
typealias DuoAuthFragment = ViewModelBindingFragment
