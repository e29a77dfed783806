package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class Presenter(
    context: Context,
    internal val appData: AppDataRepository,
    private val timeSelectionsProvider: TimeSelectionsProvider,
    internal val trader: TradingPanelViewModel,
    val notificationManager: RobotNotificationManager,
    private val languageUseCase: AppLanguageUseCase,
    private val currencySignProvider: CurrencySignProvider
) {

    var activeJob: JobHandle? = null

    private val profitLabel: String = context.getString(StringResources.profit_text)
    private var iconUrl: String = ""

    // --- Bet collection lifecycle ---

    // Waits for the live bet state, collects the bet stream and shows the preparing notification
    suspend fun prepareBet(block: Flow<Int>) {
        // The bet's clock (seconds since the bet opened, the panel's ticker) starts ticking.
        trader.liveBetHandler
            .first { it > 0 }

        // Each tick moves the bet notification's progress until the result resets the clock.
        block.takeWhile { it > 0 }
            .collect { seconds -> showBetProgress(seconds) }

        this.notificationManager.showNotification(
            this.notificationManager.context,
            "Preparing make a bet",
            false
        ) {
            setLargeIcon(largeIcon(iconUrl))
            progressIndeterminate = true
        }

    }

    // Collects trader events for the given scope: each bet opened (the panel's Init event, sent once
    // its clock is synced to the server's) gets its notification.
    suspend fun placeBet(scope: CoroutineScope) {
        trader.tradeEvents.collect { event ->
            if (event is InitEvent) makeBet(scope)
        }
    }

    // Collects app data events: the socket open again shows the open bet's notification anew.
    suspend fun collectUpdates() {
        appData.eventChannel.collect { state ->
            if (state == WebSocketState.OPEN) {
                val data = buildProfitText()
                notificationManager.showNotification(notificationManager.context, "Bet has been made", false, betNotification(data, null))
            }
        }
    }

    // The bet notification's progress at [seconds] of the bet's duration, while the socket is not
    // failed or closed.
    internal suspend fun showBetProgress(seconds: Int) {
        val state = appData.eventChannel.value
        if (state != null && state != WebSocketState.OPEN && state != WebSocketState.CONNECT && state != WebSocketState.PROGRESS) return
        val data = buildProfitText()
        notificationManager.showNotification(notificationManager.context, "Bet has been made", false, betNotification(data, seconds))
    }

    // The asset's icon for the notifications, loaded once for each asset (the progress re-posts the
    // notification every second).
    private var loadedIcon: Pair<String, android.graphics.Bitmap?>? = null

    private fun largeIcon(url: String): android.graphics.Bitmap? {
        loadedIcon?.let { (loadedUrl, bitmap) -> if (loadedUrl == url) return bitmap }
        return NotificationHelper2.loadLargeIcon(notificationManager, url).also { loadedIcon = url to it }
    }

    // The bet notification: the trade line, the profit and the asset's icon; [seconds] of the
    // preferred duration as its progress (none: no progress bar).
    private suspend fun betNotification(data: BetNotificationData, seconds: Int?): NotificationBuilder.() -> Unit {
        val duration = timeSelectionsProvider.getPreferredItem().duration.inWholeSeconds.toInt()
        val icon = largeIcon(data.iconUrl)
        return {
            setContentTitle(data.title)
            setContentText(data.description)
            setLargeIcon(icon)
            progressMax = if (seconds == null) 0 else duration
            progress = seconds?.coerceAtMost(duration) ?: 0
            progressIndeterminate = false
        }
    }

    // Collects bet details and shows info notification
    suspend fun makeBet(scope: CoroutineScope) {
        val betData = buildProfitText()

        // The icon is stored so the later preparing notification in prepareBet can reuse it.
        this.iconUrl = betData.iconUrl

        // Flow built from the live bet state (the seconds since the bet opened)
        val betStream: Flow<Int> = this.trader.liveBetHandler

        // The bet clock's value now (the notification's first progress)
        val betAmount = betStream.first()

        // Show bet made notification
        this.notificationManager.showNotification(
            this.notificationManager.context,
            "Bet has been made",
            false,
            betNotification(betData, betAmount)
        )

        // Launch bet stream handling in the scope
        scope.launch { prepareBet(betStream) }
    }

    // Cancels the active job and marks the notification manager as stopped
    fun cancelBetJob() {
        // Both steps run even when no job is active, so the manager is always marked as not
        // started.
        activeJob?.cancel(null)
        this.notificationManager.isStarted = false
    }

    // Builds display data for bet notification
    internal suspend fun buildProfitText(): BetNotificationData {
        val currency = awaitCurrencySign(currencySignProvider)
        val betHistory = trader.betHistory.first() as AssetContext
        val betDirection = trader.minBound.value
        val betAmount = trader.amount.value

        // The title reads as asset name, display name, "|", direction arrow and the formatted
        // stake, with spaces between them.
        val title = buildTradeLine(currency, betHistory, betDirection, betAmount)

        // The currency sign is read a second time for the profit amount rather than reusing the
        // value already read for the title.
        val profitCurrency = awaitCurrencySign(currencySignProvider)
        val profitAmount = formatCurrency(trader.attemptState.value, profitCurrency)

        val description = this.profitLabel + ": " + profitAmount

        // betHistory is read again here, so the icon comes from whatever value the flow emits
        // first at this point.
        val iconUrl = (trader.betHistory.first() as AssetContext).imageUrl

        return BetNotificationData(title, description, iconUrl)
    }

    // Resolves displayed asset name
    private suspend fun resolveDisplayName(asset: AssetContext): String {
        val item = timeSelectionsProvider.getPreferredItem()
        // The preferred item decides which percent is tried first; the other one is the fallback,
        // and the !! throws if both are null.
        return if (item.isBinary) {
            asset.getBinaryPercent() ?: asset.getTurboPercent()
        } else {
            asset.getTurboPercent() ?: asset.getBinaryPercent()
        }!!
    }

    // Builds formatted trade summary string
    private suspend fun buildTradeLine(
        currency: String,
        asset: AssetContext,
        direction: TradeDirection?,
        amount: Int
    ): String {
        // Only PUT_DOWN gets the down arrow; any other direction, including null, shows up.
        val directionArrow = if (direction == TradeDirection.PUT_DOWN) "↓" else "↑"
        val assetName = asset.platformAsset.displayName
        val displayName = resolveDisplayName(asset)

        val bidiAmount = formatAmount(amount, currency)

        return StringBuilder()
            .append(assetName)
            .append(" ")
            .append(displayName)
            .append(" | ")
            .append(directionArrow)
            .append(" ")
            .append(bidiAmount)
            .toString()
    }

    // Formats currency value, negative amounts shown as zero
    private fun formatCurrency(amount: Double, currency: String): String {
        // Negative amounts are clamped to zero before formatting, so the profit line never shows a
        // minus sign; for example -3.5 is shown as 0.00 in the currency's format.
        val safeAmount = if (amount < 0) 0.0 else amount
        return formatAmount(safeAmount, currency)
    }

    // Formats an amount for the currency code with fallback handling
    private fun formatAmount(amount: Number, currency: String): String {
        val currencyCode = currency.uppercase(Locale.ROOT)

        // A fresh formatter is created on each call for the default locale, so the symbol or
        // currency set below never leaks into other calls.
        val formatter: NumberFormat = NumberFormat.getCurrencyInstance()
        try {
            // The code is uppercased first, so "demo" and "Demo" both take this branch and get the
            // custom symbol instead of an ISO currency lookup.
            if (currencyCode == "DEMO") {
                val symbols = DecimalFormatSymbols.getInstance()
                symbols.currencySymbol = "Đ"
                (formatter as DecimalFormat).decimalFormatSymbols = symbols
            } else {
                formatter.currency = Currency.getInstance(currencyCode)
            }
        } catch (e: IllegalArgumentException) {
            return formatFallback(amount, currencyCode)
        }

        // Whole-number amounts such as the Int stake print without decimals, for example 25 rather
        // than 25.00; Double amounts keep the formatter's default fraction digits.
        if (amount is Long || amount is Int) {
            formatter.maximumFractionDigits = 0
        }

        val formatted = formatter.format(amount)

        // The leading U+202A (left-to-right embedding) keeps the amount and symbol in
        // left-to-right order when shown inside right-to-left text.
        return ("\u202A" + LifecycleScopes.wrapBidi(formatted))
    }

    // Formats value when currency is invalid
    private fun formatFallback(amount: Number, currency: String): String {
        // Fallback patterns group thousands and force at least one integer digit: 1234 becomes
        // "1,234" and 0.5 becomes "0.50".
        val formatted = when (amount) {
            is Long, is Int -> DecimalFormat("###,###,##0")
            else -> DecimalFormat("###,###,##0.00")
        }.format(amount)

        val spaced = (" " + currency).uppercase(Locale.ROOT)
        val result = StringFormatter.concatPair(spaced, "this as java.lang.String).toUpperCase(Locale.ROOT)", formatted, spaced)

        return ("\u202A" + LifecycleScopes.wrapBidi(result))
    }
}

/** The bet presenter (prepareBet and the bet notifications), under its injected name. */
typealias BetViewModel = Presenter

/** The account's currency code (the bet notifications format their amounts in it). */
internal suspend fun awaitCurrencySign(currencySignProvider: CurrencySignProvider): String =
    currencySignProvider.getCurrencyCode()

/**
 * The trading notifications' job ([completion] unused): the trade panel's events as the bet
 * notifications follow them, in the job's scope (the main activity restarts it on resume while the
 * panel's run is going).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun StoryInitSuspendLambda(controller: Presenter, completion: Any?): suspend CoroutineScope.() -> Unit = {
    controller.placeBet(this)
}
