/*
 * A Lazy that gets a ViewModel of the given class from a ViewModelProvider built from the producer
 * lambdas. It caches the instance, so later reads skip the provider and isInitialized turns true.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelLazy<VM : ViewModel>(
    val viewModelClass: KClass<VM>,
    val storeProducer: () -> ViewModelStore,
    val factoryProducer: () -> ViewModelProvider.Factory,
    val extrasProducer: () -> CreationExtras
): Lazy<VM> {
    var cached: VM? = null

    override val value: VM
        get() {
            val cached = cached
            // The producers run only on a cache miss, in this order: factory, then store, then
            // extras.
            if (cached != null) return cached
            val factory = factoryProducer()
            val store = storeProducer()
            val newValue = ViewModelProvider(store, factory, extrasProducer())
                .get(viewModelClass.java)
            this.cached = newValue
            return newValue
        }

    override fun isInitialized() = cached != null
}
