package unnamed

/**
 * Request listener that ignores every request event.
 */
class DefaultRequestListener : RequestListener {
    /**
     * Both callbacks do nothing, so reported failures are dropped.
     */
    override fun onRequest(request: RequestWrapper) = Unit
    override fun onRequestFailed(request: RequestWrapper, throwable: Throwable) = Unit
}
