/*
 * Turns a no-argument block into a one-argument function that ignores its argument.
 */
package unnamed

internal class Function0Adapter(private val block: () -> Any?) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = block()
}
