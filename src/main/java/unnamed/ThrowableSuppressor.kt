/*
 * Attaches a suppressed exception through a cached reflective method, and does nothing when that
 * method is absent.
 */
package unnamed

internal open class ThrowableSuppressor {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }
}
