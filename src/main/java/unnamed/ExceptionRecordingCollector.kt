/*
 * Forwards each value to the wrapped delegate, and stores any Throwable the delegate throws in the
 * ResultHolder's exception field before rethrowing it unchanged.
 */
package unnamed

class ExceptionRecordingCollector<T>(
    @JvmField val delegate: zPkcWQDsODhCn1IVN0AqWmA2OHtk7<T>,
    @JvmField val continuation: ResultHolder,
) : zPkcWQDsODhCn1IVN0AqWmA2OHtk7<T> {
    override suspend fun qtsySDbD5lyww7gYP1pQ60q(value: T) {
        try {
            delegate.qtsySDbD5lyww7gYP1pQ60q(value)
        } catch (e: Throwable) {
            // remember the downstream failure before rethrowing it
            continuation.exception = e
            throw e
        }
    }
}
