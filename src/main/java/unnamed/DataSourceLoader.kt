/*
 * Builds a coroutine block that collects the flow into a DataCollector tied to the running scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal fun <T> loadDataSource(
    repository: Flow<T>,
    dataSource: TradingHistoryFragment,
): suspend CoroutineScope.() -> Unit = {
    repository.collect(DataCollector(this, dataSource, 1))
}
