package unnamed

import com.api.core.backend.repositories.currency.models.CommonCurrency
import com.api.feature.analytics.reporters.ReporterApi
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The recommended deposits by currency (the config's recommended_deposit: currency code in lower
 * case to amount; "decimal digits" in the first commit's names, as DepositValuesProviderImpl's
 * getDecimalDigits), and the deposit amount's formatting. The startup task's stage 1
 * (AppStartupTask, which takes it as the last deposit values' provider) fills the map.
 */
class CurrencyFormatter(
    private val appData: AppDataRepository,
    private val reporter: ReporterApi,
    private val currencySignProvider: CurrencySignProvider,
) {

    private var fetchJob: Job? = null
    private val localeFlow = FlowFactory.create(emptyMap<String, Int>())
    private val currencyFlow = FlowFactory.create(emptyMap<String, Int>())
    private val currencyMap = ChatStateFlow(currencyFlow)

    companion object {
        private val cacheTimeout = 20.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Suspends until the currency map holds the given code, for at most twenty seconds; a timeout
     * is reported rather than thrown.
     */
    suspend fun ensureCurrencyLoaded(currency: String) {
        val result = ContextSwitcher.runWithTimeout(cacheTimeout) {
            // The map's keys are lower case (getDecimalDigits looks them up so); an upper-case code
            // could never be found.
            currencyMap.filter { currency.lowercase() in it }.first()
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
            val currencyLetter = TextUtils2.concatTwo(" ", currencyCode).uppercase()
            // Left-to-right embedding keeps the amount in order inside right-to-left text.
            val result = TextUtils2
                .concatTwo("\u202A", BidiWrapper.wrap("$prices$currencyLetter"))
            return result
        }

        // Amounts are whole numbers, so fraction digits are dropped for every currency.
        format.maximumFractionDigits = 0
        return TextUtils2.concatTwo(
            "\u202A",
            BidiWrapper.wrap(format.format(value))
        )
    }

    suspend fun getDecimalDigits(currency: String? = null): Int {
        val currencyOrDefault = currency ?: currencySignProvider.getCurrencyCode(isDemoAccount = true)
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

    /** Puts each config's recommended deposits in the map, as configs arrive; never returns. */
    suspend fun prefetchLastDepositValues() {
        appData.commonConfigFlow.filterNotNull().collect { config -> currencyFlow.value = config.recommendedDeposit }
    }
}

/** The currency's recommended (optimal) deposit: the value the map would give for it. */
private fun CommonCurrency.decimalDigits(): Int = recommendOptimalDepositValue
