/*
 * Listener for a fragment view's animation. When the animation ends, it posts to the container
 * view two steps: ending the view's transition, then completing the special effect. With verbose
 * FragmentManager logging on, it also formats animationInfo at start and end.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.AnimationEffect
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import java.util.Objects

class FragmentAnimationListener(
    @JvmField val view: View,
    @JvmField val fragment: AnimationEffect,
    @JvmField val container: SpecialEffectsController,
    @JvmField val animationInfo: AnimationInfo
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            // Formats the animation info as verbose logging does
            Objects.toString(animationInfo)
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        // Posting runs both steps on a later pass of the container's message queue, after
        // onAnimationEnd returns, with endViewTransition first.
        container.container.post {
            container.container.endViewTransition(view)
            fragment.completeSpecialEffect()
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            // Formats the animation info as verbose logging does
            Objects.toString(animationInfo)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
