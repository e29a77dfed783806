/*
 * Builds one of three objects on demand, choosing which by switchId and reading its inputs from
 * argument and the three injected providers. Id 0 gives a Preferences DataStore, id 1 gives
 * ScreenAnimations bound to a fragment, and any other id gives a Retrofit instance. get() keeps no
 * state of its own between calls, and a provider value of the wrong type fails with
 * ClassCastException.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import okhttp3.OkHttpClient
import retrofit2.CallAdapter.Factory as CallAdapterFactory
import retrofit2.Converter.Factory as ConverterFactory
import retrofit2.Retrofit.Builder as RetrofitBuilder

class ServiceProvider(
    val argument: Any?,
    val firstProvider: javax.inject.Provider<*>,
    val secondProvider: javax.inject.Provider<*>,
    val thirdProvider: javax.inject.Provider<*>,
    val switchId: Int
) : javax.inject.Provider<Any?> {

    override fun get(): Any? {
        return when (switchId) {
            0 -> {
                val contextHolder = argument as ApplicationContextHolder
                @Suppress("UNCHECKED_CAST")
                val impl = firstProvider.get() as DataMigration<Preferences>
                @Suppress("UNCHECKED_CAST")
                val probe = secondProvider.get() as ReplaceFileCorruptionHandler<Preferences>
                val context = thirdProvider.get() as Context
                val packageName = context.packageName
                // For a package "a.b" this yields "a.b_preferences", the default SharedPreferences
                // file name of that package.
                val name = "${packageName}_preferences"
                // Order matters: the preferences migration (all keys of that file) comes before
                // the custom one. The store's file is named after the same preferences file.
                val migrations = listOf(SharedPreferencesMigration(context, name), impl)
                // If the store's file cannot be read, the handler from secondProvider replaces its
                // contents. The migrations run before the first read.
                PreferenceDataStoreFactory.create(probe, migrations) { context.preferencesDataStoreFile(name) }
            }
            1 -> {
                val form = argument as FragmentHolder
                // The screens' provider, scoped (a provider that already caches is reused as is);
                // requireNonNull rejects a null provider.
                @Suppress("UNCHECKED_CAST")
                val provider = Providers.scoped(
                    java.util.Objects.requireNonNull(firstProvider) as javax.inject.Provider<ScreensProvider>
                )
                // The inputs are taken in a fixed order: screens provider, then form state, then
                // back-press handler, matching the ScreenAnimations constructor below.
                val factory = secondProvider.get() as LoginFormState
                val pool = thirdProvider.get() as OnBackPressedHandler
                val host = form.fragment
                val anchor = R.id.container
                ScreenAnimations(provider, host, anchor, factory, pool)
            }
            else -> {
                val module = argument as NetworkModule
                val baseHttpClient = firstProvider.get() as OkHttpClient
                val encoder = secondProvider.get() as ConverterFactory
                val cta = thirdProvider.get() as CallAdapterFactory
                val builder = RetrofitBuilder()
                builder.baseUrl(BackendHost.baseUrl("https://fensanix.com/"))
                // A null client fails here with "client == null" before the builder is touched.
                java.util.Objects.requireNonNull(baseHttpClient, "client == null")
                builder.client(baseHttpClient)
                builder.addCallAdapterFactory(java.util.Objects.requireNonNull(cta, "factory == null"))
                builder.addConverterFactory(encoder)
                // build() needs the base URL, which is set first above.
                builder.build()
            }
        }
    }
}
