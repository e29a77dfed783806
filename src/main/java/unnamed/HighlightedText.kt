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

/** This text with each of [highlightedTexts] highlighted (ClickableSpanHelper.highlight), as the legal texts' formatter calls it. */
fun String.highlightParts(highlightedTexts: Sequence<HighlightedText>, context: android.content.Context): android.text.SpannableString =
    ClickableSpanHelper.highlight(this, highlightedTexts.toList(), context)
