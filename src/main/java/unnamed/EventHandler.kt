/*
 * Turns each BetAttemptInfo value it collects into side effects on a RobotTradingViewModel: UI
 * events sent through its eventChannel, analytics tracking, loading-flag changes and job
 * cancellation. Values are handled one at a time in the order they are emitted, and each one picks
 * a single branch by type or instance. The BooleanHolder records whether InitEvent has already
 * arrived, and ReasonedError handling later reads it. For insufficient funds in demo mode, the
 * maximum deal amount is formatted as text before it is sent, and a balance refresh is launched
 * without waiting for it.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The state holder is shared with whoever builds this collector. It is only set to true here, so
 * it stays true once initialisation has been seen.
 */
internal class EventHandler(
    @JvmField val presenter: RobotTradingViewModel,
    @JvmField val state: BooleanHolder,
) : FlowCollector<BetAttemptInfo> {

    override suspend fun emit(value: BetAttemptInfo) {
        value.toString()
        when (value) {
            is InitEvent -> {
                presenter.onInit()
                state.value = true
            }
            is StopActiveEvent -> {
                // The toast carries no text of its own, only a string resource and a duration of
                // 5.
                presenter.eventChannel.send(
                    ToastMessage(
                        text = null,
                        actionId = StringResources.dialogs_stop_current_active_label,
                        toastDuration = 5,
                    )
                )
                presenter.setLoading(true)
            }
            is RequestEvent -> {
                presenter.onRequest(value)
            }
            is ResultEvent -> {
                // The account mode is read from tradingPanel here, while InsufficientFunds reads
                // settleFlow. Only REAL takes the real-balance branch, and every other mode
                // reports demo figures.
                presenter.tradingPanel.betMode.let { betMode ->
                    when (betMode) {
                        AccountMode.REAL -> {
                            val userBalance =
                                (presenter.tradingPanel.tokenUseCase.sessionFlow.value)?.realBalance
                            presenter.tradingPanel.reporter.track(
                                AnalyticsEvent.LOSE_LIMIT,
                                TradingWin(
                                    userBalance,
                                    presenter.tradingPanel.realWinAmount,
                                    "Real"
                                )
                            )
                        }
                        else -> {
                            val userBalance =
                                (presenter.tradingPanel.tokenUseCase.sessionFlow.value)?.demoBalance
                            presenter.tradingPanel.reporter.track(
                                AnalyticsEvent.LOSE_LIMIT,
                                TradingWin(
                                    userBalance,
                                    presenter.tradingPanel.demoWinAmount,
                                    "Demo"
                                )
                            )
                        }
                    }
                }
                presenter.setLoading(false)
            }
            is BetAttemptInfo.InsufficientFunds -> {
                // Any mode other than REAL, including a null value, goes down the demo path.
                val betMode = presenter.settleFlow.value
                if (betMode == AccountMode.REAL) {
                    val userBalance = (presenter.tokenUseCase.sessionFlow.value)?.realBalance
                    presenter.analytics.track(
                        event = AnalyticsEvent.LOSE_REAL,
                        eventProps = LossDetails(userBalance, presenter.betLimit),
                    )
                    presenter.analytics.report(ReportEvent.COUNTER_LOSE_REAL, 1, true)
                    // The same callback type gets 1 here and 2 in the verification branch.
                    val buttonCallback = ButtonCallback(presenter, 1)
                    presenter.eventChannel.send(
                        ShowInsufficientFundsForRealEvent(buttonCallback)
                    )
                } else {
                    val userBalance = (presenter.tokenUseCase.sessionFlow.value)?.demoBalance
                    presenter.analytics.track(
                        event = AnalyticsEvent.LOSE_DEMO,
                        eventProps = LossDetails(userBalance, presenter.demoBetFlow),
                    )
                    presenter.analytics.report(ReportEvent.COUNTER_LOSE_DEMO, 1, true)
                    // If there is no refund data or no maxDealAmount, the amount falls back to 0.
                    val maxAmount = presenter.tokenUseCase.refundFlow.value?.maxDealAmount ?: 0L
                    // The label is upper-cased so that, for example, "usd" matches the currency
                    // code USD.
                    val totalLabel = presenter.tokenUseCase.totalLabel.value.orEmpty().uppercase(Locale.ROOT)
                    val formatter = NumberFormat.getCurrencyInstance()
                    val amountText = try {
                        if (totalLabel == "DEMO") {
                            val formatSymbol = DecimalFormatSymbols.getInstance()
                            formatSymbol.currencySymbol = Char(0x0110).toString()
                            (formatter as DecimalFormat).decimalFormatSymbols = formatSymbol
                        } else {
                            // For a label such as USD in a US locale, 1500 becomes "$1,500". A
                            // label that is not a currency code, such as "ABCD", throws
                            // IllegalArgumentException and goes to the fallback below.
                            val currency = Currency.getInstance(totalLabel)
                            formatter.currency = currency
                        }
                        if (maxAmount is Long || maxAmount is Int) {
                            // Whole amounts are shown without decimals, so the example is not
                            // shown as "$1,500.00".
                            formatter.maximumFractionDigits = 0
                        }
                        formatter.format(maxAmount)
                    } catch (e: IllegalArgumentException) {
                        // unknown currency code: plain number followed by the label
                        val pattern =
                            if (maxAmount is Long || maxAmount is Int) "###,###,##0"
                            else "###,###,##0.00"
                        // In the fallback, 1500 with the label ABCD becomes "1,500 ABCD" in an
                        // English locale.
                        val maxAmountText = " $totalLabel"
                        DecimalFormat(pattern).format(maxAmount) + maxAmountText.uppercase(Locale.ROOT)
                    }
                    presenter.eventChannel.send(
                        ShowInsufficientFundsForDemoEvent(
                            listOf(
                                // left-to-right embedding mark before the amount
                                "\u202a" + BidiWrapper.wrap(amountText)
                            )
                        )
                    )

                    // launch starts the balance update on a separate coroutine, so emit carries on
                    // to setLoading without waiting for the update to finish.
                    CoroutineDispatchers2.launch {
                        presenter.updateDemoBalance()
                    }
                }
                presenter.setLoading(true)
            }
            // Only the final loadingState reset applies to this value.
            BetAttemptInfo.SearchingSignal -> {
            }
            BetAttemptInfo.VerificationRequired -> {
                val buttonCallback = ButtonCallback(presenter, 2);
                presenter.eventChannel.send(ShowVerificationRequiredAlertEvent(buttonCallback))
                presenter.setLoading(true)
            }
            is ConnectionErrorEvent -> {
                presenter.eventChannel.send(ShowErrorConnectingToThePlatformAlertEvent())
                presenter.setLoading(true)
            }
            is BetAttemptInfo.OpenTradesLimit -> {
                presenter.eventChannel.send(ClearAction())
                presenter.setLoading(true)
            }
            is ReasonedError -> {
                // Before InitEvent, the reason appears as an alert about failing to start the
                // robot. After InitEvent, it appears as a toast with a duration of 4.
                if (state.value) {
                    presenter.eventChannel.send(
                        ToastMessage(
                            text = value.reason,
                            actionId = presenter.errorResId(value.reason),
                            toastDuration = 4,
                        )
                    )
                } else {
                    presenter.eventChannel.send(
                        ShowErrorStartingRobotAlertEvent(
                            value.reason,
                            presenter.errorResId(value.reason)
                        )
                    )
                }
                presenter.setLoading(true)
            }
            BetAttemptInfo.ResultTimeout -> {
                // The cancelled flag is set before clearState runs, within the same call.
                presenter.isCancelledState.value = true
                presenter.clearState()
            }
            DefaultBetAttemptInfo.INSTANCE -> {
                // The run's connection observer (the betStore the first commit names) is cancelled.
                presenter.connectionJob?.cancel(null)
            }
        }
        // Runs after every branch, including the empty SearchingSignal one, so loadingState ends false
        // even where setLoading(true) was just called.
        presenter.loadingState.value = false
    }
}
