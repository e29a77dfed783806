/*
 * Passes an AppDataSyncTask built from the scope, step and 1 to filter.execute.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun streamCandles(
    userChangeCoroutine: CoroutineScope,
    filter: CacheKey,
    step: ChartController
) {
    filter.execute(
        AppDataSyncTask(userChangeCoroutine, step, 1)
    )
}
