/*
 * Pure decision helpers for the trading settings screen. They decide whether validation counts as
 * failed, pick a previous asset over the initial one when allowed, and choose an icon resource.
 * One suspend helper wraps a resolved display name in one of two selection types.
 */
package unnamed

object FlowOperator {

    fun isValidationFailure(
        includeAll: Boolean,
        symbol: String,
        initialValidation: ValidationResult
    ): Boolean = when {
        // Only this exact combination counts as success: for example, includeAll=true returns true
        // even when validation succeeded, and an empty symbol always fails.
        !includeAll && symbol.isNotEmpty() && initialValidation == ValidationSuccess -> false
        else -> true
    }

    fun chooseAsset(
        initialAsset: TradingAsset,
        previousAsset: TradingAsset?,
        includePrevious: Boolean
    ): TradingAsset = when {
        // A null previous asset falls back to the initial one even when includePrevious is true.
        previousAsset != null && includePrevious -> previousAsset
        else -> initialAsset
    }

    fun chooseOverrideAsset(
        initialOverride: TradingAsset,
        previousOverride: TradingAsset?,
        includePrevious: Boolean
    ): TradingAsset = when {
        previousOverride != null && includePrevious -> previousOverride
        else -> initialOverride
    }

    fun chooseIcon(
        initialIcon: TradeDirection,
        deactivate: Boolean,
        progressUpdate: ProgressUpdate
    ): Int = when {
        // Deactivation or a disabled progress update overrides the trade direction, so the search
        // icon wins over either arrow.
        deactivate || progressUpdate.isDisabled -> DrawableResources.ic_search
        initialIcon == TradeDirection.CALL_UP -> DrawableResources.ic_arrow_up
        else -> DrawableResources.ic_arrow_down
    }

    suspend fun resolveSelection(
        useState: Boolean,
        asset: TradingAsset,
        viewModel: TradingSettingsViewModel
    ): Any {
        // The name is resolved once, before the branch, so both wrapper types carry the same
        // suspended lookup result.
        val initDisplay = viewModel.resolveDisplayName(asset)
        return if (useState) {
            SelectedAssetState(initDisplay)
        } else {
            SelectedAssetHolder(initDisplay)
        }
    }

}
