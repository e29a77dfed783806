/*
 * Rebuilds an indicator list so selection and disabled flags follow the active key and PRO mode,
 * notifying the use case when nothing is selected, and picks an asset by flag and publishes it.
 */
package unnamed

// Coroutine bodies:
// "setFilterByKey" — marks the active indicator, disables PRO indicators outside PRO mode
// and sets the summary image
// "isAssetListOffsettable" — picks one of two assets and publishes it

suspend fun IndicatorsPresenter.setFilterByKey(
    activeIndicatorKey: String,
    proMode: Boolean,
    items: List<IndicatorListItem>
): List<IndicatorListItem> =
    items.map { item ->
        val indicator = item.data
        // Selection matches by name, so duplicate names can leave several items selected; PRO-only
        // indicators are disabled only when proMode is false.
        val baseCopy = indicator.copy(
            isSelected = indicator.name == activeIndicatorKey,
            isDisabled = !proMode && indicator.usageMode == UsageMode.PRO,
        )

        // Only the item named summary gets a new image URL, keyed by proMode.
        val named = if (indicator.name == "summary") {
            val url = if (proMode)
                imageUrlMapper.indicatorImageUrl("signal_true")
            else
                imageUrlMapper.indicatorImageUrl("signal_false")
            baseCopy.copy(imageUrl = url)
        } else baseCopy

        IndicatorListItem(named, item.name)
    }.also { result ->
        val hasSelection = result.any { item -> item.data.isSelected }

        // Also fires for empty input, since any() is false on an empty list.
        if (!hasSelection || result.isEmpty()) {
            indicatorUseCase.onIndicatorSelected(IndicatorCallback.DoNothingUpdateSelection(null))
        }
    }

/**
 * With offsetEnabled false, holdOffset wins over selectedAsset.
 */
suspend fun StartParametersHolder.isAssetListOffsettable(
    selectedAsset: TradingAsset,
    holdOffset: TradingAsset,
    offsetEnabled: Boolean
): TradingAsset =
    (if (!offsetEnabled) holdOffset else selectedAsset)
        .also { mutableAssetState.value = it }
