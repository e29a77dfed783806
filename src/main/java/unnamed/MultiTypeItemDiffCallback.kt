/*
 * Supplies one DiffUtil item callback that serves many list item kinds, choosing the comparison by
 * the integer code given at construction. Each method switches on callbackType and casts both
 * items to the type that code expects, so a list must only hold items matching its code or the
 * casts throw. areItemsTheSame matches identity by a key field, areContentsTheSame decides whether
 * a bound item must be redrawn, and getChangePayload returns a partial-update payload for codes 0,
 * 5 and 6.
 */
package unnamed

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

import com.api.core.backend.repositories.assets.models.AssetTime
import com.api.core.backend.repositories.assets.models.PlatformAssetApi
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.api.core.backend.repositories.support.models.common.CommonQuestionCategoryItem

class MultiTypeItemDiffCallback(@JvmField val callbackType: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Used by code 5 in both areContentsTheSame and getChangePayload; it ignores isDisabled, so
     * callers compare that flag separately.
     */
    companion object {
        @JvmStatic
        fun areAssetContentsEqual(oldItem: TradingAsset, newItem: TradingAsset): Boolean {
            val oldPlatformAsset: PlatformAssetApi = oldItem.platformAsset
            val newPlatformAsset: PlatformAssetApi = newItem.platformAsset
            val binaryAssetTime: AssetTime = AssetTime.Binary
            val turboAssetTime: AssetTime = AssetTime.Turbo
            return oldPlatformAsset.description == newPlatformAsset.description
                    && oldPlatformAsset.getTimeAvailability(turboAssetTime).profit == newPlatformAsset.getTimeAvailability(turboAssetTime).profit
                    && oldPlatformAsset.getTimeAvailability(binaryAssetTime).profit == newPlatformAsset.getTimeAvailability(binaryAssetTime).profit
                    && oldItem.imageUrl == newItem.imageUrl
                    && oldItem.thumbnailId == newItem.thumbnailId
                    && oldItem.isSelected == newItem.isSelected
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (callbackType) {
        0 -> oldItem == newItem
        1 -> (oldItem as LanguageModel).languageSelected == (newItem as LanguageModel).languageSelected
        2 -> oldItem == newItem
        3 -> newItem == oldItem
        4 -> oldItem == newItem
        // Contents match only if the disabled flag and every field checked by
        // areAssetContentsEqual are equal.
        5 -> (oldItem as TradingAsset).isDisabled == (newItem as TradingAsset).isDisabled && areAssetContentsEqual(oldItem, newItem)
        6 -> oldItem == newItem
        7 -> oldItem == newItem
        8 -> oldItem == newItem
        9 -> oldItem == newItem
        10 -> (oldItem as TimeSelection) == (newItem as TimeSelection)
        11 -> oldItem == newItem
        12 -> oldItem == newItem
        13 -> oldItem == newItem
        else -> oldItem == newItem
    }


    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (callbackType) {
        0 -> (oldItem as StoryCover).title == (newItem as StoryCover).title
        1 -> (oldItem as LanguageModel).languageTwoLettersLanguageCode == (newItem as LanguageModel).languageTwoLettersLanguageCode
        2 -> (oldItem as VpnInstructionItem).number == (newItem as VpnInstructionItem).number
        // Identity here is full content equality, so an edited answer is seen as a removed item
        // plus an inserted one, not as a change.
        3 -> (oldItem as Answer).isContentEqual(newItem as Answer)
        4 -> (oldItem as AccountWrapper).account.currencyCode == (newItem as AccountWrapper).account.currencyCode
        5 -> (oldItem as TradingAsset).platformAsset.description == (newItem as TradingAsset).platformAsset.description
        6 -> (oldItem as IndicatorGroup).id == (newItem as IndicatorGroup).id
        7 -> (oldItem as NamedItem).platformAsset.name == (newItem as NamedItem).platformAsset.name
        8 -> (oldItem as InstructionItem).title == (newItem as InstructionItem).title
        9 -> (oldItem as TradingStrategyUi).titleTextRes == (newItem as TradingStrategyUi).titleTextRes
        10 -> (oldItem as TimeSelection).duration == (newItem as TimeSelection).duration
        // Identity is full equality, so once a pair matches, the code 11 contents check always
        // passes.
        11 -> (oldItem as CommonQuestionCategoryItem) == newItem
        12 -> (oldItem as CommonPopularQuestionItem).questionText == (newItem as CommonPopularQuestionItem).questionText
        // Two history items started in the same millisecond are treated as the same item.
        13 -> (oldItem as TradingHistoryItem).startTimeMillis == (newItem as TradingHistoryItem).startTimeMillis
        else -> (newItem as GenericItem).id == (oldItem as GenericItem).id
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? = when (callbackType) {
        // Returns true whenever the new cover is checked, whatever else changed; null makes the
        // adapter do a full rebind.
        0 -> if ((newItem as StoryCover).isChecked) true else null
        // Example: old isDisabled false, new true, all other asset fields equal, gives a Bundle
        // with ONLY_DISABLED; any other difference gives null and a full rebind.
        5 -> if ((oldItem as TradingAsset).isDisabled
                    != (newItem as TradingAsset).isDisabled
                    && areAssetContentsEqual(oldItem, newItem)
            ) Bundle().apply { putBoolean("ONLY_DISABLED", true) } else null
        // associate keeps insertion order and a later field with a repeated id overwrites an
        // earlier one; e.g. fields a=1,b=2 becoming a=1,b=3 give true, while adding field c
        // changes the key set and gives null.
        6 -> if ((oldItem as IndicatorGroup).id == (newItem as IndicatorGroup).id && oldItem.fields
                .associate { f -> f.id to f.current }
                .let { oldFieldValues ->
                    newItem.fields
                        .associate { f -> f.id to f.current }
                        .let { newFieldValues -> oldFieldValues.keys == newFieldValues.keys && oldFieldValues.values.toList() != newFieldValues.values.toList() }
                }
        ) true else null
        else -> null
    }

}
