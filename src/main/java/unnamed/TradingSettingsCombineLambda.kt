package unnamed

import kotlin.coroutines.Continuation

/**
 * TradingSettingsViewModel's settings state from the asset traded, whether the user picks it by
 * hand and the bet duration: the traded asset's option as the settings show it (its label follows
 * the time selection, which the duration changes), null while no asset is traded. The compiled
 * form of a three-argument suspend lambda (the continuation last), which FlowOps.combineFlows takes.
 */
class TradingSettingsCombineLambda(
    private val viewModel: TradingSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function4<Any?, Any?, Any?, Continuation<Any?>, Any?> {

    private val block: suspend (Any?, Any?, Any?) -> Any? = { asset, _, _ ->
        (asset as TradingAsset?)?.let { TradingSettingsViewModel.resolveLabel(viewModel, it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(asset: Any?, manualSelection: Any?, duration: Any?, continuation: Continuation<Any?>): Any? =
        (block as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>).invoke(asset, manualSelection, duration, continuation)
}
