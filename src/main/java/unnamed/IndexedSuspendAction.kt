/*
 * Suspends to run process on the receiver with index and remove handler.
 */
package unnamed

private suspend fun Type.indexedSuspendAction(
    index: Int,
    onRemove: RemoveHandler
): CompressTask {
    return process(index, onRemove)
}
