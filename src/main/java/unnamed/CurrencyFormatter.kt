package unnamed

import com.api.feature.analytics.reporters.ReporterApi
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CurrencyFormatter(
    private val appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val currencySignProvider: CurrencySignProvider,
) : StateHolder {

    private var fetchJob: Job? = null
    private val localeFlow = FlowFactory.create(emptyMap<String, Int>())
    private val currencyFlow = FlowFactory.create(emptyMap<String, Int>())
    private val currencyMap = ChatStateFlow(currencyFlow)

    companion object {
        private val cacheTimeout = DurationFactory.of(20, DurationUnit.SECONDS)
    }

    /**
     * Suspends until the currency map holds the given code, for at most twenty seconds; a timeout
     * is reported rather than thrown.
     */
    suspend fun ensureCurrencyLoaded(currency: String) {
        val result = ContextSwitcher.withTimeout(cacheTimeout) {
            currencyMap.filter { currency in it }.first()
        }

        // A null result means the wait timed out before the code appeared.
        if (result == null) {
            reporter.report(
                event = AnalyticsEvent.RECOMMENDED_DEPOSIT_CURRENCY_NOT_FOUND,
                FirebaseProperty("currency_code", currency)
            )
        }
    }

    fun formatAmount(value: Int): String {
        val currencyCode = appData.amountLabel.value.uppercase()
        val format = try {
            // DEMO is not an ISO code, so Currency.getInstance would reject it; it gets its own
            // symbol instead.
            if (currencyCode == "DEMO") {
                NumberFormat.getCurrencyInstance().apply {
                    val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
                    decimalFormatSymbols.currencySymbol = "Đ"
                    (this as DecimalFormat).decimalFormatSymbols = decimalFormatSymbols
                }
            } else {
                NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance(currencyCode)
                }
            }
        } catch (exception: IllegalArgumentException) {
            val prices = DecimalFormat(
                "###,###,##0"
            ).format(value)
            val currencyLetter = StringUtils.concatTwo(" ", currencyCode).uppercase()
            // Left-to-right embedding keeps the amount in order inside right-to-left text.
            val result = StringUtils
                .concatTwo("\u202A", BidiWrapper.wrap("$prices$currencyLetter"))
            return result
        }

        // Amounts are whole numbers, so fraction digits are dropped for every currency.
        format.maximumFractionDigits = 0
        return StringUtils.concatTwo(
            "\u202A",
            BidiWrapper.wrap(format.format(value))
        )
    }

    suspend fun getDecimalDigits(currency: String? = null): Int {
        val currencyOrDefault = currency ?: currencySignProvider.getCurrencyCode(default = true)
        // Map keys are lowercase, so the lookup lowercases the code first.
        val currencyCodeByCurrency = currencyMap.value[currencyOrDefault.lowercase()]

        if (currencyCodeByCurrency != null) {
            return currencyCodeByCurrency
        }

        // While the map lacks the code, the provider's digit count is returned at once and the map
        // is filled in the background.
        val currencyCodeByCurrencyIndefinite = currencySignProvider
            .findCurrency(currencyOrDefault).decimalDigits()

        // Starts a new background load unless one is still running.
        if (fetchJob == null || !fetchJob!!.isActive) {
            // Runs in the application scope so the load outlives the caller.
            fetchJob = CoroutineLauncher.launch(ApplicationScope.instance) {
                ensureCurrencyLoaded(currencyOrDefault)
            }
        }
        return currencyCodeByCurrencyIndefinite
    }
}
