/*
 * Loads the currency list with up to five tries spaced by doubling waits, then publishes it and
 * signals the outcome. On success a DEMO currency is put first and the list is written to
 * appDataRepository.resultFlow before true goes to signalChannel. On failure the error is reported
 * and false is sent.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import com.api.core.backend.domain.models.resultModels.CommonResult
import com.api.core.backend.domain.models.resultModels.ResultError
import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.core.backend.repositories.currency.models.CommonCurrencies
import com.api.core.backend.repositories.currency.models.CommonCurrency
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

abstract class CurrencyFetcher(
    private val currencyRepository: CurrencyRepository,
    private val appDataRepository: AppDataRepository,
    private val reporter: ReporterApi,
) {

    /**
     * Conflated: a signal not received (the start's, when no token lets the start's load read it)
     * gives way to the next, so a later fetch (the balances' subscriber after a login) goes on.
     */
    val signalChannel = Channel<Boolean>(Channel.CONFLATED)

    /**
     * Returns true only after resultFlow holds the new list, and receivers on signalChannel get
     * the same outcome.
     */
    suspend fun fetchCurrencies(): Boolean {

        // The waits between the five calls are 20, 40, 80 and 160 ms, about 300 ms in all. The
        // 4000 ms cap would only be met after eight doublings, so the attempt limit ends the loop
        // first.
        val initialInterval = 20.toDuration(DurationUnit.MILLISECONDS)
        val retryTimeout = 4000.toDuration(DurationUnit.MILLISECONDS)
        val timeLimit = Duration.INFINITE
        val startMark = System.currentTimeMillis()
        val limit = 5

        var delay = initialInterval
        var attempt = 0

        var result: CommonResult<*> = currencyRepository.getAllCurrencies()

        while (true) {
            // attempt counts the calls already made, so the check below stops the loop after the
            // fifth failed call.
            attempt++

            if (result is ResultOk<*>) break

            // out of attempts or the delay reached its cap
            if (
                delay >= retryTimeout ||
                attempt == limit
            ) {
                result = ResultError(CommonError.OurServerError())
                break
            }

            val elapsed =
                System.currentTimeMillis() - startMark

            // Duration.INFINITE gives Long.MAX_VALUE whole milliseconds, so this time check never
            // ends the loop.
            if (elapsed > timeLimit.inWholeMilliseconds) {
                result = ResultError(CommonError.OurServerError())
                break
            }

            delay(delay)

            delay = delay * 2

            result = currencyRepository.getAllCurrencies()
        }

        if(result is ResultOk<*>) {
            val name = "DEMO"

            // The cast throws if the payload is not a CommonCurrencies.
            val resultCurrencies = result.result as CommonCurrencies

            val currency = CommonCurrency(
                id = -1,
                code = name,
                symbol = "\u0110",
                recommendOptimalDepositValue = 0,
                recommendAggressiveDepositValue = 0,
            )

            val requestedList = resultCurrencies.currency

            //insert demo currency to first place
            val currencyList = listOf(currency) + requestedList

            val commonCurrencies = CommonCurrencies(
                currency = ArrayList(currencyList)
            )

            // The list is written before the signal so that a receiver of true can read it.
            appDataRepository.resultFlow.value = commonCurrencies

            signalChannel.send(true)
            return true
        }

        if(result is ResultError) {
            reporter.reportError(result.error, "Error in get currency requests")
        }

        signalChannel.send(false)
        return false
    }
}
