package unnamed

import com.api.core.backend.domain.models.resultModels.ResultOk
import com.api.feature.analytics.reporters.ReporterApi

/**
 * A startup handler: while the session lasts it listens for the socket's deposit-completed
 * messages; each completed deposit is counted (the deposit counter in the preferences) and
 * reported as the funnel's "Make deposit" with the real balance, its currency, its value in US dollars
 * and the applied coupon's code. A failed message is neither counted nor reported.
 */
class DepositProcessor(
    private val appDataRepository: AppDataRepository,
    private val couponProvider: CouponProvider,
    private val reporterApi: ReporterApi,
    private val subscribeForDepositUseCase: SubscribeForDepositUseCase,
    private val depositCounterUseCase: DepositCounterUseCase,
    private val currencyConverter: CurrencyConverter
) : ActivationHandler {

    override suspend fun handleActivation() {
        subscribeForDepositUseCase().collect { result ->
            if (result is ResultOk) onDeposit()
        }
    }

    private suspend fun onDeposit() {
        depositCounterUseCase.add()
        val user = appDataRepository.sessionFlow.value
        val currency = user?.currencyCode.orEmpty()
        val balance = user?.realBalance
        // Without a balance or a rate the dollar value is left out.
        val valueUsd = if (balance == null || currency.isEmpty()) null
        else currencyConverter.convert(currency, balance, USD)
        reporterApi.report(
            FunnelEvent.MAKE_DEPOSIT.value,
            DepositProperty(
                value = balance?.toString().orEmpty(),
                currencyCode = currency,
                valueUSD = valueUsd?.toString(),
                couponCode = couponProvider.errorState.value,
                inApp = true
            )
        )
    }

    override fun stop() {}

    private companion object {
        const val USD = "USD"
    }
}
