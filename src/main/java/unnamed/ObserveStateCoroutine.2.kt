/*
 * Wraps the transform and input in an UpdateDataFunction and passes it to dataStore.updateData
 * with the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun observeStateCoroutine(
    dataStore: DataStore<*>,
    scope: CoroutineScope,
    updateFn: UpdateTransform,
    inputData: UpdateInput,
) {
    val block: suspend Transaction.() -> Unit = UpdateDataFunction(updateFn, null, inputData)
    dataStore.updateData(scope, block)
}
