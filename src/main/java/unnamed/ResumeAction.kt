/*
 * Drains a flow into a ResumeCollector that is built with a null argument.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class ResumeAction(
    private val flow: Flow<Any>,
) {

    suspend fun resume() {
        // Suspends until the flow completes, and any failure reaches the caller.
        flow.collect(ResumeCollector(null))
    }

}
