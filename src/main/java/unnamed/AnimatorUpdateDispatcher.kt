/*
 * Routes each animation frame to one reaction chosen by caseIndex, casting target to the type that
 * case expects, so a mismatched target or index throws ClassCastException on the first frame.
 */
package unnamed

import android.animation.ValueAnimator

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Animator update listener shared by several animations; [caseIndex] selects how [target]
 * reacts to each animated frame.
 */
class AnimatorUpdateDispatcher(
    val target: Any,
    val caseIndex: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseIndex) {
            0 -> (target as AnimatedHolder).apply {
                progressListener?.let { listener ->
                    val s = progressState
                    val range = s.range
                    // Reports progress as a fraction of the range: 30 with start 20 and end 70
                    // gives 0.2, and no range reports 0.
                    listener.onProgress(
                        if (range == null) 0f
                        else (s.progress - range.start) / (range.end - range.start),
                    )
                }
            }

            1 -> (target as DrawableOwner).invalidateSelf()

            2 -> (target as OqQfOKSvLQCqP6BwzplIlBpwOOMPU).postInvalidate()

            3 -> {
                // Needs a Float animator; an Int animator fails this cast.
                val value = animation.animatedValue as Float
                (target as BottomSheetBehavior<*>).FvUObvpS7y0xvNaNmXp?.gGyEQjd9XSsgFUDc(value)
            }

            4 -> (target as TabLayout).scrollTo(animation.animatedValue as Int, 0)

            5 -> (target as TextInputLayout).JxKBovYOabn9fpj8sA
                .nRfzMOEHwTyNEIaYApZIxIqdOtE(animation.animatedValue as Float)

            else -> {
                // Any index other than 0 to 5 lands here and needs an Int animator.
                val progress = animation.animatedValue as Int
                val fragment = target as ProgressFragment
                // Text is skipped if variant or titleView is null, yet progressValue is still
                // stored.
                fragment.binding.variant?.titleView?.text =
                    fragment.getString(R.string.progress_text, progress)
                fragment.progressValue = progress
            }
        }
    }
}
