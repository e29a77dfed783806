/*
 * Runs the view model's loadTradingAssets on Dispatchers.Default, suspending the caller until it
 * returns.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DelayedCallLambda(service: TradingSettingsViewModel) {
    withContext(Dispatchers.Default) {
        service.instrumentConfigSubscriber.loadTradingAssets()
    }
}
