package unnamed

import android.content.Context
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.combine

class DepositValuesManager(
    val context: Context,
    private val appData: AppDataRepository,
    depositValuesProvider: DepositValuesProvider,
    val disableNotOurAccountExperiment: DisableNotOurAccountExperiment
) : DepositValuesProvider by depositValuesProvider {

    /**
     * distinct() drops repeated session values, so providers are not re-queried for unchanged
     * sessions.
     */
    val depositValues: AccountModeFlow =
        combine(
            AccountModeFlow(appData.sessionFlow.distinct(), this, depositValuesProvider, 1),
            appData.isEnabled,
            DepositValuesSelector(this)
        )

    /**
     * A whole [amount] in the signed-in user's deposit currency (the FAQ's minimum deposit answer:
     * the currency its amount is given in, else their account's), no fraction digits; a code the
     * platform doesn't know as a currency gives the number and the code.
     */
    fun formatAmount(amount: Int): String {
        val user = appData.sessionFlow.value
        val code = user?.recommendedDepositCurrencyCode.orEmpty().ifEmpty { user?.currencyCode.orEmpty() }
        return try {
            NumberFormat.getCurrencyInstance().apply {
                currency = Currency.getInstance(code)
                maximumFractionDigits = 0
                minimumFractionDigits = 0
            }.format(amount)
        } catch (e: IllegalArgumentException) {
            (DecimalFormat("###,###,##0").format(amount) + " " + code).trim()
        }
    }
}
