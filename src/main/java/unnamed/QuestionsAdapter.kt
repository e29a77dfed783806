/*
 * Shows popular support questions as clickable cards in a RecyclerView list. Each card's text
 * comes from its item, and its icon and background color are chosen by the item's question type.
 * Clicks pass the bound item to a listener reached through the view holder, which is given this
 * adapter. List updates are diffed with the companion's callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.api.core.backend.domain.models.responseModels.SupportQuestionType
import unnamed.R.drawable as DrawableRes

class QuestionsAdapter(
    val onItemClick: PopularQuestionClickListener
) : ListAdapter<CommonPopularQuestionItem, PopularQuestionViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularQuestionViewHolder {
        return PopularQuestionViewHolder(
            this,
            PopularQuestionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PopularQuestionViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            // The listener is set again on every bind and captures this position's item, so a
            // recycled card does not report its previous item.
            this.cardView.setOnClickListener {
                holder.onItemClick.onItemClick(
                    commonItem = item,
                )
            }
            this.questionText.text = item.questionText

            // Used as an expression, this when must cover every SupportQuestionType value, so each
            // new type needs its own icon and color pair here.
            val (iconId, colorId) = when (item.type) {
                SupportQuestionType.ACCOUNT_ACTIVATION -> {
                    DrawableRes.ic_account_activation_question to ColorRes.supportAccountActivationQuestion
                }

                SupportQuestionType.TRADING -> {
                    DrawableRes.ic_trading_question to ColorRes.supportTradingQuestion
                }

                SupportQuestionType.DEPOSIT_WITHDRAW -> {
                    DrawableRes.ic_deposit_withdraw_question to ColorRes.supportDepositWithdrawQuestion
                }

                SupportQuestionType.VERIFICATION -> {
                    DrawableRes.ic_verification_question to ColorRes.supportVerificationQuestion
                }
            }

            ImageLoader.loadResourceNormal(
                imageView = this.popularQuestionIcon,
                icon = iconId
            )


            // colorId is a color resource id, so it is resolved to an actual color through the
            // card's context before it is applied.
            this.cardView.setCardBackgroundColor(
                cardView.context.getColor(colorId)
            )
        }
    }

    private companion object {

        /**
         * It lives in the companion, so every adapter instance shares this one callback.
         */
        val diffCallback: DiffUtil.ItemCallback<CommonPopularQuestionItem> =
            MultiTypeDiffCallback(12)

    }

}
