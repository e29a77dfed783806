/*
 * Adjusts a chat holder's buttonAction height when a transition event fires. Cancel handles the
 * single-message case, and resume handles the group case. The other callbacks do nothing.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.base.feature.registration.screens.chat.view.RobotMessageView

// One listener type for two transitions; thirdMedia selects which of the two behaviours applies.
class TransitionHandler(val holder: ChatMessageViewHolder, val thirdMedia: Int) : TransitionListener {

    override fun onTransitionStart(transition: Transition) {
    }

    override fun onTransitionEnd(transition: Transition) {
    }

    override fun onTransitionCancel(transition: Transition) {
        // A nonzero thirdMedia requires holder to be a SingleMessageViewHolder; otherwise the cast
        // throws.
        if (thirdMedia != 0) {
            with((holder as SingleMessageViewHolder).binding.buttonAction) {
                layoutParams = layoutParams.also {
                    // Returning to WRAP_CONTENT lets the button size itself to its content again
                    // after the cancelled transition.
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                requestLayout()
            }
        }
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
        // Zero requires a GroupMessageViewHolder; any other holder type fails at the cast below.
        if (thirdMedia == 0) {
            val holder = holder as GroupMessageViewHolder
            val context = holder.binding.buttonAction.context
            with(holder.sceneBinding) {
                // The target height is the sum of three current view heights plus the spacing. For
                // example, heights 40 + 60 + 20 with bigSpace 16 and smallSpace 8 give 120 + (16 +
                // 16 + 8) = 160 px.
                val buttonHeight =
                    (secondaryView as RobotMessageView).height + (contentView as RobotMessageView).height + ((groupBinding as GroupTitleBinding).titleView as FrameLayout).height
                // getDimension returns pixels as a float; toInt truncates any fraction.
                val bigSpace = context.resources.getDimension(R.dimen.big_space_between_message).toInt()
                val smallSpace = context.resources.getDimension(R.dimen.small_space_between_message).toInt()
                val paddings = bigSpace + bigSpace + smallSpace
                with(holder.binding.buttonAction) {
                    layoutParams = layoutParams.also {
                        it.height = buttonHeight + paddings
                    }
                    requestLayout()
                }
            }
        }
    }
}
