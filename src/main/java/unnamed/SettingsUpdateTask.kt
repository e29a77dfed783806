/*
 * Applies a peer's settings to a connection. It takes the writer lock and then the state lock,
 * merges the settings and stores them, and queues an onSettings task. Then, still under the writer
 * lock, it writes the settings. After both locks are released, it shifts every waiter's pending
 * count by the change in the seventh value.
 */
package unnamed

import java.io.IOException

class SettingsUpdateTask(name: String, val connection: Connection, val peerSettings: IndexedValues,
) : Task2(name, true) {
    val clearPrevious = false

    override fun runOnce(): Long {
        val state = connection.state
        val resultHolder = ResultHolder<IndexedValues>()
        var delta = 0L
        var tasks: Array<Waiter>? = null
        synchronized(state.writer) {
            synchronized(state) {
                val old = state.currentSettings
                resultHolder.value = peerSettings
                // Because clearPrevious is always false, merging always runs: the old settings are
                // copied first and peerSettings second.
                if (!clearPrevious) {
                    resultHolder.value = IndexedValues().also { setSettings ->
                        setSettings.copyFrom(old)
                        setSettings.copyFrom(peerSettings)
                    }
                }
                // Example: an old value of 100 and a merged value of 160 give a delta of 60.
                delta = resultHolder.value.seventhOrDefault.toLong() - old.seventhOrDefault
                if (delta != 0L && state.tasks.isNotEmpty()) tasks = state.tasks.values.toTypedArray()
                state.currentSettings = resultHolder.value
                state.executor.execute(ConnectionTask(" onSettings" + state.connectionName, state, resultHolder, 0), 0)
            }
            try {
                state.writer.writeSettings(resultHolder.value)
            } catch (ex: IOException) {
                state.reportError(ex)
            }
        }
        // Waiters are updated outside the connection locks. Only a positive delta wakes them, so a
        // shrink wakes no one.
        tasks?.forEach { waiter -> synchronized(waiter) { waiter.pending += delta; if (delta > 0) (waiter as java.lang.Object).notifyAll() } }
        return -1
    }
}
