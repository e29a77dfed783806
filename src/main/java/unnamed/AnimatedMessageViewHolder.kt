/*
 * Binds a chat answer into one of two row layouts and then plays an entrance animation, with the
 * layout chosen by whichever constructor built the holder. The variant field is fixed at
 * construction and selects the branch in every method, so binding is cast to the matching type
 * each time. bind casts the item to Answer and hands it to bindItem. bindItem fills the row and
 * posts animateIn to a root view, and animateIn finally reports the item through the
 * markAsAnimated callback.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.base.feature.registration.screens.chat.view.RobotMessageView
import com.google.android.material.card.MaterialCardView

class AnimatedMessageViewHolder : BaseViewHolder {
    companion object {
        const val viewType = 0
    }

    // 0 holds a RowBinding, 1 holds a TradeHistoryItemBinding
    val variant: Int
    override val binding: ViewBinding
    /**
     * Called at the end of every animateIn, whether or not the item asked to be animated.
     */
    val markAsAnimated: (Answer) -> Unit

    /**
     * Builds the variant 0 holder, which renders a feature list into a RowBinding.
     */
    constructor(binding: RowBinding, markAsAnimated: (Answer) -> Unit) : super(binding) {
        variant = 0
        this.binding = binding
        this.markAsAnimated = markAsAnimated
    }

    /**
     * For variant 0 nothing happens unless the item is a FeatureListItem and payloads are null or
     * empty. A partial rebind with payloads therefore keeps the existing feature rows and
     * schedules no animation. Variant 1 handles any Answer.
     */
    fun bindItem(item: Answer, payloads: List<Any>?) {
        when (variant) {
            0 -> {
                if (item is FeatureListItem && payloads.isNullOrEmpty()) {
                    with(binding as RowBinding) {
                        (robotFeaturePanel as LinearLayout).removeAllViews()
                        // The panel was cleared just before, so a rebind never duplicates rows.
                        // With three features, indexes 0 and 1 keep their divider visible and
                        // index 2, the last, hides it.
                        item.features.forEachIndexed { index, feature ->
                            val lastIndex = index == item.features.lastIndex
                            val view = LayoutInflater.from(constraintRoot.context)
                                .inflate(R.layout.feature_item_view, null, false)
                            // id is reassigned before each lookup, so when a lookup returns null
                            // it still holds the failing id and the exception below can name that
                            // resource.
                            var id = R.id.divider
                            val divider = ViewBindings.findChildViewById<View>(view, id)
                            if (divider != null) {
                                id = R.id.feature_icon
                                val featureIcon = ViewBindings.findChildViewById(view, id) as ImageView?
                                if (featureIcon != null) {
                                    id = R.id.feature_text
                                    val featureText = ViewBindings.findChildViewById(view, id) as TextView?
                                    if (featureText != null) {
                                        val itemBinding = ItemCardBinding(
                                            view as ConstraintLayout,
                                            divider,
                                            featureIcon,
                                            featureText,
                                            6
                                        )
                                        featureText.text = feature.text
                                        divider.isVisible = !lastIndex
                                        featureIcon.setImageResource(feature.icon)
                                        (robotFeaturePanel as LinearLayout).addView(itemBinding.itemView)
                                        // All three child views were found, so this skips the
                                        // throw and moves on to the next feature.
                                        return@forEachIndexed
                                    }
                                }
                            }
                            // Reached only when one of the three lookups returned null; binding
                            // stops at that feature with an exception.
                            val resourceName = view.resources.getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                        // Posted rather than called directly, so the animation runs on a later
                        // pass of the UI thread's message queue, after the rows added above.
                        constraintRoot.post { animateIn(item) }
                    }
                }
            }
            else -> {
                with(binding as TradeHistoryItemBinding) {
                    // The text goes on the content view, while animateIn animates the root view.
                    val robotMessageView = (contentBinding as RobotMessageView)
                    robotMessageView.setMessage(item.text(), true)
                    (rootView as RobotMessageView).post { animateIn(item) }
                }
            }
        }
    }

    /**
     * Both variants take the same path; an item that is not an Answer fails the cast with
     * ClassCastException.
     */
    override fun bind(item: Any?, payloads: List<Any>?) {
        when (variant) {
            0 -> bindItem(item as Answer, payloads)
            else -> bindItem(item as Answer, payloads)
        }
    }

    /**
     * Each branch starts the animation only when item.animate is true, then changes one view's
     * visibility and reports the item.
     */
    fun animateIn(item: Answer) {
        when (variant) {
            0 -> {
                with(binding as RowBinding) {
                    if (item.animate)
                        startAnimation(fourthView as ConstraintLayout, createAnimation(null, 3))
                    (thirdView as MaterialCardView).setVisible(false)
                    markAsAnimated(item)
                }
            }
            else -> {
                with(binding as TradeHistoryItemBinding) {
                    if (item.animate)
                        startAnimation(rootView as RobotMessageView, createAnimation(null, 3))
                    (contentBinding as RobotMessageView).setVisible(true)
                    markAsAnimated(item)
                }
            }
        }
    }

    /**
     * Builds the variant 1 holder, which renders a single robot message.
     */
    constructor(binding: TradeHistoryItemBinding, markAsAnimated: (Answer) -> Unit) : super(binding) {
        variant = 1
        this.binding = binding
        this.markAsAnimated = markAsAnimated
    }
}
