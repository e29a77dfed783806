/*
 * Collects the data flow through a collector bound to this scope and updateData.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.PriceStreamCoroutine(data: DataFlow, updateData: UpdateData) {
    data.collectWith(ScopedUpdateCollector(this, updateData, 0))
}
