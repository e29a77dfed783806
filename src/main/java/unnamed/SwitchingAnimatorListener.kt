/*
 * Routes Animator callbacks to one target object, with the integer tag choosing which cast and
 * reaction each callback runs. The target must have the type the chosen branch casts to, or a
 * ClassCastException is thrown. Tags a callback does not handle fall through to the empty
 * AnimatorListenerAdapter defaults. Tags 2 and 10 react to both start and end: tag 2 relays them
 * to a callback list, and tag 10 moves an ExpandableTextView between full and collapsed text.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.appcompat.widget.ActionBarOverlayLayout

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.fensanix.sdk.ui.views.ExpandableTextView

// One listener for several targets; [tag] selects how [target] reacts to each callback.
class SwitchingAnimatorListener(
    @JvmField val target: Any,
    @JvmField val tag: Int
) : AnimatorListenerAdapter() {

    /**
     * For tag 0, cancel clears the same two layout fields as a normal end, so the layout is reset
     * however the animation stops.
     */
    override fun onAnimationCancel(animator: Animator) {
        when (tag) {
            0 -> {
                val layout = target as ActionBarOverlayLayout
                layout.rmpJu0bM5oMZYa786 = null
                layout.UkoVip8GVPQmY2ixpf = false
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (tag) {
            0 -> {
                val layout = target as ActionBarOverlayLayout
                layout.rmpJu0bM5oMZYa786 = null
                layout.UkoVip8GVPQmY2ixpf = false
            }
            1 -> {
                (target as AnimationEndHandler).onAnimationFinished()
                // Detaching after the first end means onAnimationFinished fires once, even if this
                // animator is started again.
                animator.removeListener(this)
            }
            2 -> {
                val animatable = target as CallbackAnimatable
                // Iterating a copy lets callbacks add or remove entries in animationCallbacks
                // during the notification without a ConcurrentModificationException.
                ArrayList(animatable.animationCallbacks).forEach {
                    (it as AnimatableCallback).onAnimationEnd(animatable)
                }
            }
            4 -> {
                (target as HideBottomViewOnScrollBehavior).wBSkSKJNdwB9sc2gh9ycUXpbNGNg = null
            }
            6 -> {
                StringUtils.checkValue(target)
                throw NullPointerException()
            }
            7 -> {
                val owner = target as AnimatorOwner
                // Reference check: the field is cleared only if it still holds this animator, so a
                // newer animator stored there in the meantime is kept.
                if (owner.currentAnimator === animator) {
                    owner.currentAnimator = null
                }
            }
            8 -> {
                val animation = target as RepeatingAnimation
                // Restarting from the end callback makes the animation loop, with prepareRepeat
                // running before each new start.
                animation.prepareRepeat()
                animation.animator.start()
            }
            9 -> {
                (target as ExpandableTransformationBehavior).LsU0oTJ9nJ3gNEUEfNFUqTwknGI = null
            }
            10 -> {
                val view = target as ExpandableTextView
                // Carries out the collapse deferred in onAnimationStart; the two-line limit is
                // applied only once the animation has finished.
                if (!view.isExpanded() && view.collapsePending) {
                    view.setMaxLines(2)
                    view.applyCollapsedText()
                    view.collapsePending = false
                }
                val layoutParams = view.getLayoutParams()
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so afterwards the view's height
                // follows its content.
                layoutParams.height = -2
                view.setLayoutParams(layoutParams)
            }
            else -> super.onAnimationEnd(animator)
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (tag) {
            2 -> {
                val animatable = target as CallbackAnimatable
                ArrayList(animatable.animationCallbacks).forEach {
                    (it as AnimatableCallback).onAnimationStart(animatable)
                }
            }
            5 -> {
                StringUtils.checkValue(target)
                throw NullPointerException()
            }
            6 -> {
                StringUtils.checkValue(target)
                throw NullPointerException()
            }
            10 -> {
                val view = target as ExpandableTextView
                // When expanded, the full originalText is shown at once with no line limit and any
                // pending collapse is cancelled; otherwise the collapse is put off until
                // onAnimationEnd by setting collapsePending.
                if (view.isExpanded()) {
                    view.collapsePending = false
                    view.setMaxLines(Integer.MAX_VALUE)
                    view.setText(view.originalText)
                } else {
                    view.collapsePending = true
                }
            }
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator, isReverse: Boolean) {
        when (tag) {
            // 0 is View.VISIBLE. Other tags call super, whose Animator.AnimatorListener default
            // forwards to the one-argument onAnimationEnd.
            3 -> {
                (target as View).visibility = 0
            }
            else -> super.onAnimationEnd(animator, isReverse)
        }
    }
}
