package unnamed

import retrofit2.Response

/**
 * The outcome of one call to the support chat's REST API: the HTTP [code] with the parsed [body]
 * and the response [headers]; for an error answer the error details ([errorHeaders]); for a call
 * that failed before an answer (no network, ...) the [throwable].
 */
class NetworkResult<T>(
    val code: Int = 0,
    val body: T? = null,
    val headers: Map<String, List<String>> = emptyMap(),
    val errorHeaders: Any? = null,
    val throwable: Throwable? = null,
) {
    /** A call that failed with [throwable] before the server answered. */
    constructor(throwable: Throwable) : this(code = 0, throwable = throwable)

    /** Whether the server answered with a 2xx code. */
    val isSuccessful: Boolean get() = throwable == null && code in 200..299

    /** Turns the answers and failures of calls into results. */
    interface ErrorConverter {
        fun <T : Any> networkError(throwable: Throwable): NetworkResult<T>

        fun <T : Any> convertResponse(response: Response<T>): NetworkResult<T>
    }
}
