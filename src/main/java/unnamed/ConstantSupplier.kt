/*
 * A function that returns the value it was built with on every call.
 */
package unnamed

private class ConstantSupplier<T>(private val value: T) : () -> T {
    override fun invoke() = value
}
