package unnamed

/**
 * Wraps a suspend function and calls it from a suspend context.
 */
internal class SuspendFunctionWrapper(private val function: suspend () -> Any?)
{
    /**
     * The suspend modifier is needed to invoke the wrapped suspend function.
     */
    @Suppress("RedundantSuspendModifier")
    suspend fun run(): Any?
    {
        return function.invoke()
    }
}
