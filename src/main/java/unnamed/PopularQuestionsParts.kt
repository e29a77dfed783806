package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import com.google.android.material.card.MaterialCardView

/** A tap on a popular question's card (QuestionsAdapter's listener; it names it SelectionListener). */
fun interface PopularQuestionClickListener {
    fun onItemClick(commonItem: CommonPopularQuestionItem)
}

/** Layout popular_question_item: one popular question's card (the card is the root), its icon and text. */
class PopularQuestionItemBinding(
    @JvmField val cardView: MaterialCardView,
    @JvmField val popularQuestionIcon: ImageView,
    @JvmField val questionText: TextView,
) : ViewBinding {
    override fun getRoot(): View = cardView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PopularQuestionItemBinding {
            val root = inflater.inflate(R.layout.popular_question_item, parent, false)
            if (attachToParent) {
                parent!!.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): PopularQuestionItemBinding {
            var id = R.id.popular_question_icon
            val icon = ViewBindings.findChildViewById<ImageView>(root, id)
            if (icon != null) {
                id = R.id.popular_question_item_text
                val text = ViewBindings.findChildViewById<TextView>(root, id)
                if (text != null) {
                    return PopularQuestionItemBinding(root as MaterialCardView, icon, text)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}

/** A popular question's row: its binding, and its adapter's click listener. */
class PopularQuestionViewHolder(
    adapter: QuestionsAdapter,
    @JvmField val binding: PopularQuestionItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val onItemClick: PopularQuestionClickListener = adapter.onItemClick
}
