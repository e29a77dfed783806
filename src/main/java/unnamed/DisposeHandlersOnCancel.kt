/*
 * Disposes every handle in the array when invoked or cancelled; both entry points run the same
 * loop with no guard against repeats.
 */
package unnamed

internal class DisposeHandlersOnCancel(
    private val handles: Array<DisposableHandleEntry>
) : CancelHandler() {

    override fun invoke(cause: Throwable?) = disposeAll()

    override fun onCancel(cause: Throwable?) = disposeAll()

    fun disposeAll() {
        handles.forEach { it.handle.dispose() }
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
