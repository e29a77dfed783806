/*
 * A horizontal-style progress bar that sets itself up in its constructor with a 0–1000 range, its
 * own progress drawable and LinearLayout parameters.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

internal class HorizontalProgressBar @JvmOverloads constructor(context: Context) :
    ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {

    init {
        // A range of 1000 gives finer steps than the default of 100.
        max = 1000
        // Weight 1 lets several bars in a horizontal row share its spare width, and the bar's
        // height reuses the margin dimension.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.margin_between_progress).toInt(),
            1.0f
        )
        params.marginEnd = resources.getDimension(R.dimen.margin_between_progress).toInt()
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_progress)
        layoutParams = params
    }
}
