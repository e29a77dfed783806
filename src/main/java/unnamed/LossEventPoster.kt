/*
 * Shows a loss notification through the view model's notification manager, with the absolute
 * amount and the rate both formatted as currency.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

internal class LossEventPoster(
    private val source: BetViewModel,
    private val amount: Long,
    private val rate: Double) {

    suspend fun invokeSuspend() {
        val target: NotificationManager2 = source.notificationManager
        // The currency sign is read again before each amount is formatted.
        val loss = source.formatCurrency(abs(this.amount).toDouble(), awaitValue(source.currencySignProvider))
        // The rate goes in without abs, unlike the amount.
        val endBalance =
                source.formatCurrency(rate,  awaitValue(source.currencySignProvider))
        target.showLossNotification(loss, endBalance)
    }

    /**
     * Ignores the scope and returns a copy with the same inputs.
     */
    fun create(scope: CoroutineScope): LossEventPoster {
        return LossEventPoster(source, amount, rate)
    }
}
