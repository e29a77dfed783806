/*
 * Calls updatePositions for position changes that pass okFilter, but only after 300 ms without a
 * newer change, so a burst causes one update.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.okFilter
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

suspend fun TradingStateHolder.listenPlatformChanges() {
    tradingRepository.observePositionChanges()
        .okFilter()
        .map { it.data }
        .debounce(300.milliseconds)
        .collect {
            updatePositions()
        }
}
