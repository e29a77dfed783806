package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem

/**
 * The typed list callback a list adapter is built with, picked by the same numbers as
 * [MultiTypeItemDiffCallback] (still left out; this is its typed name) and answering as it does
 * for the numbers built: 1, the language screen's languages (the same row while its code is,
 * unchanged while its selection is); 2, the VPN instruction's steps (a step is the same row while its number
 * is); 10, the trading-time sheet's times (the same row while its duration is); 9, the strategy selection's cards (a card is the same row while its title is); 12, the support screen's popular questions (a
 * question is the same row while its text is); 13, the
 * chart page's trade history (a trade is the same row while its
 * start time is); any number above 13, rows that are [GenericItem]s (the same row while the id
 * is). Items are unchanged while equal. Another number below 12 fails with its number.
 */
class MultiTypeDiffCallback<T : Any>(private val callbackType: Int) : DiffUtil.ItemCallback<T>() {

    init {
        require(callbackType == 1 || callbackType == 2 || callbackType == 9 || callbackType == 10 || callbackType >= 12) { "MultiTypeDiffCallback $callbackType is not built" }
    }

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (callbackType) {
        1 -> (oldItem as LanguageModel).languageTwoLettersLanguageCode == (newItem as LanguageModel).languageTwoLettersLanguageCode
        2 -> (oldItem as VpnInstructionItem).number == (newItem as VpnInstructionItem).number
        10 -> (oldItem as TimeSelection).duration == (newItem as TimeSelection).duration
        9 -> (oldItem as TradingStrategyUi).titleTextRes == (newItem as TradingStrategyUi).titleTextRes
        12 -> (oldItem as CommonPopularQuestionItem).questionText == (newItem as CommonPopularQuestionItem).questionText
        13 -> (oldItem as TradingHistoryItem).startTimeMillis == (newItem as TradingHistoryItem).startTimeMillis
        else -> (newItem as GenericItem).id == (oldItem as GenericItem).id
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when (callbackType) {
        1 -> (oldItem as LanguageModel).languageSelected == (newItem as LanguageModel).languageSelected
        else -> oldItem == newItem
    }
}
