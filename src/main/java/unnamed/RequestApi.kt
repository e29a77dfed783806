package unnamed

/**
 * The receiver of the server-request helpers (executeSafely, executeWrapped, executeWithEmailCheck
 * in ApiCallHelper.kt): a repository or data source that is a RequestApi (often by delegation)
 * runs its calls through them and gets typed CommonResult errors instead of exceptions.
 */
interface RequestApi

/** The same request helpers' receiver, under the name the repositories inject it by. */
typealias SafeRequestsApi = RequestApi
