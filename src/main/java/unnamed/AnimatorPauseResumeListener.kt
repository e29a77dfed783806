/*
 * Adapts two callbacks to Animator.AnimatorPauseListener, handing the paused or resumed animator
 * directly to the matching callback without other handling.
 */
package unnamed

import android.animation.Animator

class AnimatorPauseResumeListener(
    onPause: ActionCallback,
    onResume: ActionCallback
) : Animator.AnimatorPauseListener {
    val onPause: Function1<Animator, *> = onPause
    val onResume: Function1<Animator, *> = onResume

    override fun onAnimationPause(animator: Animator) {
        onPause(animator)
    }

    override fun onAnimationResume(animator: Animator) {
        onResume(animator)
    }
}
