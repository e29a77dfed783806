/*
 * Applies a caller's transform to the held value under a mutex, refused once the initialized flag
 * is set; a changed result is emitted to the collector, then stored, and the stored value is
 * returned.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InitializerDataUpdater(
    private val persistSourceBoolean: Mutex,
    private val initializedMutable: BooleanHolder,
    private val dataHolder: ResultHolder,
    private val dataUpdateFlow: kotlinx.coroutines.flow.FlowCollector<Any?>
) {

    suspend fun updateData(block: suspend (Any?) -> Any?): Any? {
        return persistSourceBoolean.withLock<Any?> {
            if (initializedMutable.value) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }

            val oldData = dataHolder.value
            val newData = block(oldData)
            // An equal result (by equals) emits nothing and keeps the old instance.
            if (newData != dataHolder.value) {
                // If the collector throws, the held value stays unchanged.
                dataUpdateFlow.emit(newData)
                dataHolder.value = newData
            }

            dataHolder.value
        }
    }
}
