/*
 * When an animation ends, sets the view's layout height to the given value, or to WRAP_CONTENT
 * when it is null, then requests a new layout.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewGroup

class HeightResetListener(view: ViewGroup, val height: Int?) : Animator.AnimatorListener {
    val view: View = view

    override fun onAnimationEnd(animator: Animator) {
        view.apply {
            layoutParams.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            requestLayout()
        }
    }

    /**
     * No reset here, since a cancelled Animator still calls onAnimationEnd afterwards.
     */
    override fun onAnimationCancel(animator: Animator) { /* empty */
    }

    override fun onAnimationRepeat(animator: Animator) { /* empty */
    }

    override fun onAnimationStart(animator: Animator) { /* empty */
    }
}
