package unnamed

import android.content.Context

class ServiceProvider(
    val argument: Any?,
    val firstProvider: DependencyProvider,
    val secondProvider: DependencyProvider,
    val thirdProvider: DependencyProvider,
    val switchId: Int
) : Provider2 {

    /**
     * Builds one of three objects chosen by switchId; every branch casts argument and the three
     * providers to fixed types, so a wrong wiring fails with ClassCastException.
     */
    override fun get(): Any? {
        return when (switchId) {
            0 -> {
                val contextHolder = argument as ContextHolder3
                val impl = firstProvider.get() as CustomMigration
                val probe = secondProvider.get() as CorruptionRecovery
                val context = thirdProvider.get() as Context
                val packageName = context.packageName
                // Matches the default shared preferences file name, so the migration reads the
                // file the app already uses.
                val name = "${packageName}_preferences"
                val fetcher = StoreSerializer()
                // Order matters: the preferences migration comes before the custom one.
                val transforms = arrayOf(
                    PreferencesMigration(
                        context, name, DeleteKeys.keys,
                        KeysPredicate(MigrationKeys.keysToMigrate, null),
                        MigrationInit(0, null)
                    ),
                    impl
                )
                val migrations = ArrayHelpers.toList(transforms)
                PreferencesStoreBuilder.create(fetcher, migrations, MigrationScope(context, 1, name), 4)
            }
            1 -> {
                val form = argument as FragmentHolder
                // result unused
                CachingProvider.loginFormStateProvider
                // Reuses a ScreensProvider as is and wraps any other provider in a
                // CachingProvider; requireNonNull rejects a null provider.
                val provider = if (firstProvider is ScreensProvider) firstProvider
                               else CachingProvider(java.util.Objects.requireNonNull(firstProvider))
                val factory = secondProvider.get() as LoginFormState
                val pool = thirdProvider.get() as OnBackPressedHandler
                val host = form.fragment
                val anchor = ViewIds.container
                ScreenAnimations(provider, host, anchor, factory, pool)
            }
            else -> {
                // Any switchId other than 0 or 1 lands here and builds the network client.
                val module = argument as NetworkModule
                val baseHttpClient = firstProvider.get() as NetworkClient
                val encoder = secondProvider.get() as ConverterFactory
                val cta = thirdProvider.get() as CallAdapterFactory
                val builder = RetrofitBuilder()
                // Retrofit requires the base URL to end with a slash so relative paths resolve
                // under it.
                builder.baseUrl("https://fensanix.com/")
                // Fails fast with a clear message before the client is stored.
                java.util.Objects.requireNonNull(baseHttpClient, "client == null")
                builder.client = baseHttpClient
                builder.callAdapterFactories.add(java.util.Objects.requireNonNull(cta, "factory == null"))
                builder.converterFactory(encoder)
                builder.build()
            }
        }
    }
}
