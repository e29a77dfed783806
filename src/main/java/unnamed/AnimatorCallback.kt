/*
 * Reacts to animation events for one of two owners: kind 0 passes null to the ClickCallback's
 * setState when the animation ends, and any other kind pauses the ChartAutoScroller when it
 * starts.
 */
package unnamed

import android.animation.Animator

// Animator listener shared by two owners; [kind] selects which one [target] is.
class AnimatorCallback(val target: Any, val kind: Int): Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        when (this.kind) {
            0 -> { }
            else -> {
                (this.target as ChartAutoScroller).isPaused = true
            }
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.kind) {
            0 -> {
                (this.target as ClickCallback).setState(null)
            }
            else -> {}
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
