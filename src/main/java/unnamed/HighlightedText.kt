package unnamed

import android.view.View
import androidx.annotation.ColorRes

/**
 * One highlighted text fragment; by default it is not underlined and clicks do nothing.
 */
data class HighlightedText (
    val highlightingText: String,
    @ColorRes val colorRes: Int,
    val needToUnderlineText: Boolean = false,
    val typefaceStyle: Int? = null,
    val onClickAction: (View) -> Unit = {},
)
