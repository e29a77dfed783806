/*
 * Marks one throwable as suppressed by another. It calls Throwable.addSuppressed directly when the
 * SDK level is 19 or higher, or unknown, and otherwise defers to the base class.
 */
package unnamed

internal open class SuppressedExceptionHandler : ThrowableSuppressor() {
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
