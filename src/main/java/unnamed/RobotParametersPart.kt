package unnamed

import android.content.Context
import android.view.View
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/*
 * The robot screen's active-robot parameters part (VpnInstructionFragment, the parts registry's
 * robot part 8) reads these off its view model RobotChartPresenter and draws them into its binding
 * RobotInfoBinding: the strategy card, the amount card and the profit-limit card.
 */

/** The running robot's strategy card (the stored strategy's card, as the presenter picks it). */
val RobotChartPresenter.taskFlow: Flow<TradingStrategyUi>
    get() = strategyFlow

/** The robot's investment amount, for the amount card. */
val RobotChartPresenter.chatState: StateFlow<CurrencyAmount>
    get() = amountState

/** The profit limit in the account's currency, for the profit-limit card. */
val RobotChartPresenter.stepper: Flow<CurrencyAmount>
    get() = limitsFlow

/** The presenter's back presses; each one asks to stop the run, as the stop button does. */
val RobotChartPresenter.chatFlow: Flow<Unit>
    get() = backPressChannel.receiveAsFlow()

/** The part's stop-the-robot button (and its banner): the presenter's stop request (stopRobotTrading). */
fun RobotChartPresenter.closeScreen() {
    viewModelScope.launch { stopRobotTrading() }
}

/** The strategy card: the strategy's icon and its name. */
internal fun RobotInfoBinding.renderTask(strategy: TradingStrategyUi) {
    infoCard.setIcon(strategy.smallIllustrationBackgroundRes)
    infoCard.setValue(root.context.getString(strategy.titleTextResForInvestment ?: strategy.titleTextRes))
}

/** The amount card: the whole amount in its currency, kept left to right. */
internal fun RobotInfoBinding.renderChat(amount: CurrencyAmount) {
    amountInfoCard.setValue("\u202a" + BidiWrapper.wrap(formatWholeAmount(amount.value.toInt(), amount.currencyCode)))
}

/**
 * The account's balance is the profit-limit bar's progress (set after [renderStepper] gave the
 * limit as its maximum, so a balance above the limit fills the bar).
 */
@Suppress("UNUSED_PARAMETER")
internal fun RobotInfoBinding.renderAccountMode(balance: Double, context: Context) {
    profitLimitProgress.progress = balance.toInt()
}

/**
 * The profit-limit card: with a limit set, "stop at profit limit", the limit and the bar up to it;
 * without one, "trading will stop manually" and "off", the bar hidden.
 */
internal fun RobotInfoBinding.renderStepper(limit: CurrencyAmount, context: Context) {
    val enabled = limit.value > 0
    progressGroup.visibility = if (enabled) View.VISIBLE else View.GONE
    if (enabled) {
        containerLabelProfit.text = context.getString(StringResources.robot_stop_profit_limit)
        containerValueProfit.text = "\u202a" + BidiWrapper.wrap(formatWholeAmount(limit.value.toInt(), limit.currencyCode))
        profitLimitProgress.max = limit.value.toInt()
    } else {
        containerLabelProfit.text = context.getString(StringResources.trading_will_stop_manually)
        containerValueProfit.text = context.getString(StringResources.off_text)
    }
}

/**
 * The amount in the currency's format with no fraction digits; the demo account's "DEMO" gets the
 * demo sign, an unknown code the plain grouped number followed by the code.
 */
private fun formatWholeAmount(value: Int, currencyCode: String): String {
    val code = currencyCode.uppercase(Locale.ROOT)
    val format = try {
        NumberFormat.getCurrencyInstance().apply {
            if (code == "DEMO") {
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.currencySymbol = "\u0110"
                (this as DecimalFormat).decimalFormatSymbols = symbols
            } else {
                currency = Currency.getInstance(code)
            }
        }
    } catch (e: IllegalArgumentException) {
        return DecimalFormat("###,###,##0").format(value) + " " + code
    }
    format.maximumFractionDigits = 0
    return format.format(value)
}
