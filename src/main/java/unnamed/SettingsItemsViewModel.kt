/*
 * Supplies three summary settings items (initial amount, duration, trading assets) and the image
 * URLs to preload for them, at low priority. The amount item's text is built once, at
 * construction, from the initial bet in the common config. Wrapped views of the items are created
 * lazily by index. loadImageUrls gathers image URLs from these wrapped views and from the raw
 * items, adding two more groups only when the loss/profit popup experiment is enabled.
 */
package unnamed

import com.api.core.backend.repositories.app_data.models.CommonConfig

internal class SettingsItemsViewModel(
    appData: TokenUseCoordinator,
    lossProfitLimitPopupLocalExperiment: LossProfitLimitPopupLocalExperiment,
    lossLimitRemovedLocalExperiment: FeatureFlags
) : ItemsSource, ChartSource {
    private val lossProfitLimitPopupExperiment = lossProfitLimitPopupLocalExperiment
    private val lossLimitRemovedExperiment = lossLimitRemovedLocalExperiment

    /**
     * Declared before summaryItems but safe, because the lazy block runs only after construction
     * has finished.
     */
    private val lazyAmountItems = lazy { summaryItems[0].wrap() }
    /**
     * The order matters: the lazy wrappers pick items by index, so 0 is amount, 1 is duration and
     * 2 is assets. A missing config or a null initBet shows 0 usd.
     */
    private val summaryItems = listOf(
        SettingsItem(
            StringResources.initial_amount_title,
            StringResources.trading_options_amount_description_text,
            listOf(
                // U+202A: left-to-right embedding before the formatted amount
                "\u202a" + BidiWrapper.wrap(
                    getCurrencyWithAmount(
                        initBet = (
                                appData.commonConfigState.value as CommonConfig?
                                )?.initBet ?: 0,
                        currency = "usd"
                    )
                )
            ),
            null
        ),
        SettingsItem(
            StringResources.duration_title,
            StringResources.trading_options_time_description_text,
            null,
            null
        ),
        SettingsItem(
            StringResources.bot_settings_trading_assets,
            StringResources.manual_selection_modal_text,
            null,
            null
        )
    )
    private val lazyRemovedItems = lazy { summaryItems[1].wrap() }
    private val lazyPopupItems = lazy { summaryItems[2].wrap() }
    private val lazyStateItems = lazy { summaryItems[0].wrap() }
    private val lazyLossLimitItems = lazy { summaryItems[1].wrap() }

    /**
     * Low priority marks this data as less urgent than other sources.
     */
    override val priority = DataPriority.LOW

    /**
     * URLs are collected in order: the wrapped amount item's list, then every raw item, then the
     * experiment-only groups. Items without an imageUrl are dropped.
     */
    override fun loadImageUrls() =
        ImagePreloadRequest(buildList {

            addAll(lazyAmountItems.value.itemsList.mapNotNull { item ->
                item.imageUrl
            })
            addAll(summaryItems.mapNotNull { item ->
                item.imageUrl
            })

            // When enabled, this adds the wrapped duration item's URLs and then the amount item's
            // URLs again, through a separate lazy wrapper.
            if (lossProfitLimitPopupExperiment.isEnabled()) {
                addAll(lazyLossLimitItems.value.itemsList.mapNotNull { item ->
                    item.imageUrl
                })
                addAll(lazyStateItems.value.itemsList.mapNotNull { item ->
                    item.imageUrl
                })
            }
        })
}
