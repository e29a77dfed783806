package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A fragment's view model factory, as its `viewModels { factory }` lazy asks for it: the
 * fragment's own [ViewModelFactory] ([index]: which fragment's lambda this is).
 */
class ViewModelFactoryProducer(@JvmField val fragment: Fragment, @JvmField val index: Int) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (fragment) {
        is ViewModelBindingFragment -> fragment.viewModelFactory
        is TutorialFragment -> fragment.viewModelFactory
        is OneClickDealsFragment -> fragment.viewModelFactory
        is SocialAuthViewModel -> fragment.viewModelFactory
        else -> fragment.defaultViewModelProviderFactory
    }
}

/** The view model store's owner a fragment's `viewModels` lazy uses: the fragment itself. */
class ViewModelOwnerProducer(@JvmField val fragment: Fragment, @JvmField val index: Int) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}

/** Runs an owner producer (the lazy owner's initializer). */
class ProducerInvoker(@JvmField val producer: () -> ViewModelStoreOwner, @JvmField val index: Int) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}

/** The store of the (lazily found) owner. */
class ViewModelStoreProducer(@JvmField val owner: Lazy<ViewModelStoreOwner>, @JvmField val index: Int) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/** The creation extras of the (lazily found) owner: its default ones, or none. */
class CreationExtrasProducer(@JvmField val owner: Lazy<ViewModelStoreOwner>, @JvmField val index: Int) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
