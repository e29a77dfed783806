/*
 * Builds an AssetUpdate for a loss or profit limit row as a four-argument suspending block.
 * caseIndex 0 selects the loss icons and any other value selects the profit icons. The enabled
 * flag picks the text and the on or off icon. The amount comes from lossDeferred's Long value, or
 * from a default rate fetch when that value is null. The currency comes from profitDeferred. Entry
 * goes through invoke, then create, then invokeSuspend. Values that must outlive a suspension are
 * stored in fields, with label set to 1.
 */
package unnamed

import kotlin.coroutines.Continuation

class LimitsCalculation (
    val provider: TradingSettingsProvider,
    completion: Continuation<Any?>,
    val caseIndex: Int,
) :
    SuspendLambdaBase(4, completion), QuadFunction {

    /**
     * This first holds the amount source. Before a fetch it is overwritten with the currency
     * source, so the resumed branch can read it back.
     */
    lateinit var lossDeferred: ValueSource2

    var label: Int = 0

    lateinit var profitDeferred: ValueSource2

    var iconRes: Int = 0

    var textRes: Int = 0

    var enabled: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        val isLoss = caseIndex == 0
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val enabled: Boolean
        val textRes: Int
        val iconRes: Int
        val source: ValueSource2
        val amount: Double
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                enabled = this.enabled
                val amountSource = lossDeferred
                source = profitDeferred
                // Example: enabled true with caseIndex 0 gives on_text and ic_loss_limit_on.
                textRes = if (enabled) StringResources.on_text else StringResources.off_text
                iconRes = if (isLoss) {
                    if (enabled) DrawableIds2.ic_loss_limit_on else DrawableIds2.ic_loss_limit_off
                } else {
                    if (enabled) DrawableIds2.ic_profit_limit_on else DrawableIds2.ic_profit_limit_off
                }
                // A non-null value that is not a Long throws ClassCastException here.
                val s = amountSource.value as Long?
                if (s != null) {
                    amount = s.toDouble()
                } else {
                    // No amount set: fetch the default one, saving the state for the resume
                    val defaults = provider.tradingDefaultsProvider
                    // lossDeferred is reused to keep profitDeferred across the suspension. After
                    // this, the original amount source is no longer reachable.
                    lossDeferred = source
                    this.enabled = enabled
                    this.textRes = textRes
                    this.iconRes = iconRes
                    label = 1
                    val fetched = AbstractRateProvider.fetchRate(defaults as AbstractRateProvider, null, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                    // The fetch returned without suspending, so its result is used directly. For
                    // example, a Long 500 becomes 500.0.
                    amount = (fetched as Number).toDouble()
                }
            }
            1 -> {
                // Resumed with the fetched default amount
                iconRes = this.iconRes
                textRes = this.textRes
                enabled = this.enabled
                source = lossDeferred
                ResultChecks.throwOnFailure(result)
                // The resumed value must be a Number, otherwise the cast throws.
                amount = (result as Number).toDouble()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The currency source's value must be a String. The same cast runs in both branches.
        return AssetUpdate(
            enabled = enabled,
            textRes = textRes,
            amountFormatted = CurrencyNumber(
                number = amount,
                currency = source.value as String
            ),
            iconRes = iconRes
        )
    }

    fun create(enabled: Boolean, lossDeferred: ValueSource2, profitDeferred: ValueSource2, completion: Continuation<Any?>): Any? {
        // Any nonzero caseIndex becomes 1, so for example 5 maps to the profit case, as it would
        // anyway.
        val caseIndex = if (this.caseIndex == 0) 0 else 1
        val instance = LimitsCalculation(provider, completion, caseIndex)
        instance.enabled = enabled
        instance.lossDeferred = lossDeferred
        instance.profitDeferred = profitDeferred
        return instance.invokeSuspend(Unit)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The arguments are cast in order: flag, amount source, currency source, continuation. A
        // wrong type throws ClassCastException.
        return create(p1 as Boolean, p2 as ValueSource2, p3 as ValueSource2, p4 as Continuation<Any?>)
    }
}
