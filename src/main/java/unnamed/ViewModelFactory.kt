package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds view models from the providers the dependency graph binds per class (see
 * DependencyActivity). A class with no provider of its own uses the provider of a bound subclass.
 * The values are providers: a `javax.inject.Provider`, a `() -> Any`, or any object with a `get()`.
 */
class ViewModelFactory(private val providers: Map<Class<*>, *>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return provide(provider) as T
    }

    /** The country the app runs in, by the device's locale (the unavailable-trading part's texts differ by it). */
    val currentCountry: LocalizationRegions
        get() = LocalizationRegions.of(java.util.Locale.getDefault().country)

    private fun provide(provider: Any?): Any? = when (provider) {
        is javax.inject.Provider<*> -> provider.get()
        is Function0<*> -> provider()
        null -> null
        else -> provider.javaClass.getMethod("get").invoke(provider)
    }
}

/** The view-model factory the activity hands its fragments (DependencyActivity.injector). */
typealias ViewModelCreator = ViewModelFactory

/** The same factory under the name the account screen's log-out part takes it by (ServiceFactory 14). */
typealias AppViewModelFactory = ViewModelFactory
