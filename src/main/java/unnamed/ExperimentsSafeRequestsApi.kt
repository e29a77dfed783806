package unnamed

import kotlinx.coroutines.CoroutineScope as ExternalScope

/**
 * Holds the experiments data source and scope; every request call is delegated to [safeRequestsApi].
 */
class ExperimentsSafeRequestsApi(
    val experimentsDataSource: ApiService,
    val externalScope: ExternalScope,
    val safeRequestsApi: RequestApi
) : RequestApi by safeRequestsApi
