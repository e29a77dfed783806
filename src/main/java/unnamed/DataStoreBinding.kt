package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app graph's bindings over the app's preferences (AppComponent; the first commit names this
 * switch BindingFactory, which here is the list adapters' binder factory): [index] picks what get()
 * builds from [provider]'s value. Index 0 is the preferences repository over the DataStore the
 * graph builds (ServiceProvider 0), 28 the started demo-trading ids over that repository; the other
 * indices' classes are not known (the first commit lost this body), and asking for one fails with
 * the index.
 */
class DataStoreBinding(val provider: javax.inject.Provider<*>, val index: Int) : Provider {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any? = when (index) {
        0 -> PreferencesRepositoryImpl(provider.get() as DataStore<Preferences>)
        // The ids of the users who started demo trading, over the preferences repository.
        28 -> StartedDemoTradingIdsUseCase(provider.get() as PreferencesRepository)
        else -> throw IllegalStateException("DataStoreBinding: binding $index is not known")
    }
}
