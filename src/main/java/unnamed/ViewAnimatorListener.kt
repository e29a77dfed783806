package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The listener fadeShow sets on the view's property animator ([kind] 3): the animator keeps its
 * listener for the view's later animations (a fadeHide sets none of its own), so once the fade-in
 * ends or is cancelled the listener takes itself off.
 */
class ViewAnimatorListener(val view: View, val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.animate().setListener(null)
    }

    override fun onAnimationCancel(animation: Animator) {
        view.animate().setListener(null)
    }
}
