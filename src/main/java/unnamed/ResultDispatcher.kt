/*
 * Routes one Result to callbacks chosen by its status. Callbacks are registered with the fluent
 * on* methods, and each dispatch() call fires them once. Status 0 means loading, 1 success and 2
 * error. Callbacks that were never set are skipped, and a null resource or any other status does
 * nothing.
 */
package unnamed

class ResultDispatcher<T> private constructor(
    private val resource: Result<T>?
) {

    private var successConsumer: ((T) -> Unit)? = null
    private var loadingConsumer: ((Boolean) -> Unit)? = null
    private var progressConsumer: ((Long?) -> Unit)? = null
    private var errorMessageConsumer: ((String) -> Unit)? = null
    private var errorConsumer: ((Throwable) -> Unit)? = null
    private var errorDataConsumer: ((Map<String, String>) -> Unit)? = null

    companion object {
        fun <T> of(resource: Result<T>?) = ResultDispatcher<T>(resource)
    }

    fun onSuccess(consumer: (T) -> Unit): ResultDispatcher<T> =
        apply { this.successConsumer = consumer }

    fun onLoading(consumer: (Boolean) -> Unit): ResultDispatcher<T> =
        apply { this.loadingConsumer = consumer }

    fun onProgress(consumer: (Long?) -> Unit): ResultDispatcher<T> =
        apply { this.progressConsumer = consumer }

    fun onErrorMessage(consumer: (String) -> Unit): ResultDispatcher<T> =
        apply { this.errorMessageConsumer = consumer }

    fun dispatch() {
        when (resource?.status) {
            // loading
            0 -> {
                loadingConsumer?.invoke(true)
                // While loading, a null progress is reported as 0; the finished states report null
                // instead.
                progressConsumer?.invoke(resource.progress ?: 0L)
                // Data is delivered even while loading, so the success callback can run more than
                // once for one request.
                resource.data?.let {
                    successConsumer?.invoke(it)
                }
            }

            // success
            1 -> {
                loadingConsumer?.invoke(false)
                progressConsumer?.invoke(null)
                resource.data?.let {
                    successConsumer?.invoke(it)
                }
            }

            // error
            2 -> {
                loadingConsumer?.invoke(false)
                progressConsumer?.invoke(null)
                resource.error?.let { error ->
                    error.localizedMessage?.let {
                        errorMessageConsumer?.invoke(it)
                    }
                    // For ErrorHeaders, the elvis falls back to errorConsumer only when
                    // errorDataConsumer is unset. A set consumer returns Unit, which is not null,
                    // so errorConsumer is then skipped.
                    when (error) {
                        is ErrorHeaders ->
                            errorDataConsumer?.invoke(error.headers)
                                ?: errorConsumer?.invoke(error)

                        else -> errorConsumer?.invoke(error)
                    }
                }
            }

            else -> {}
        }
    }
}
