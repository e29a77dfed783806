package unnamed

/**
 * Adds nothing of its own; all behavior comes from ConversionStore.
 */
class AppDataRepository(
    appDataSourceApi: AppDataSource,
    safeRequestsApi: SafeRequestsApi
) : ConversionStore(appDataSourceApi, safeRequestsApi)
