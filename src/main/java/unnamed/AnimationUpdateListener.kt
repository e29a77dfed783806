/*
 * Forwards each animation frame to one of seven updates, picked by the integer kind, and casts the
 * untyped target to the type that branch expects. Depending on kind, a frame advances a chart's
 * progress, reloads a line chart for the current instrument and time window, recolors a card's
 * stroke, fades an alpha holder or a dropdown end icon, refreshes a chart container's range, or
 * resizes a text view's height.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import com.google.android.material.card.MaterialCardView
import com.fensanix.sdk.ui.views.ExpandableTextView

/**
 * kind and target must agree: a mismatched pair throws ClassCastException on the first frame, and
 * any kind outside 0 to 5 is treated as an ExpandableTextView.
 */
class AnimationUpdateListener(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as BetChart).updateProgress(animation.animatedValue as Float)
            1 -> {
                val fragment = target as AbstractLineChartFragment
                // Re-runs the chart load on every frame; viewModel must be non-null here or each
                // !! throws.
                val position = fragment.viewModel!!.currentChartPositionProvider.provide()
                fragment.initLineChartUseCase.execute(
                    instrumentId = position,
                    startTime = fragment.viewModel!!.startTimeProvider.value.actual.toLong(),
                    endTime = fragment.viewModel!!.endTimeProvider.value.actual.toLong(),
                    caseIdHandler = CaseIdHandler(fragment.viewModel!!, 14),
                    callback = CheckResumedCallback(fragment, 4)
                )
                fragment.onChartReady()
            }
            2 -> (target as MaterialCardView).run {
                setStrokeColor(ColorStateList.valueOf(animation.animatedValue as Int))
                invalidate()
            }
            3 -> {
                target as AlphaHolder
                val value = animation.animatedValue as Float
                // A fraction such as 0.5 becomes 127.5 and truncates to 127; the unscaled fraction
                // is kept in lastAlpha.
                target.alphaTarget.alpha = (value * 255f).toInt()
                target.lastAlpha = value
            }
            4 -> (target as ExposedDropdownMenuDelegate).endIconView.alpha =
                animation.animatedValue as Float
            5 -> (target as PlatformChartContainerFragment).updateChartRange()
            else -> {
                target as ExpandableTextView
                val layoutParams = target.layoutParams
                layoutParams.height = animation.animatedValue as Int
                // Reassigning layoutParams requests a new layout, so the changed height takes
                // effect.
                target.layoutParams = layoutParams
            }
        }

    }
}
