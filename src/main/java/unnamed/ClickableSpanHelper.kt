package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/** Helpers for screens: clickable highlighted words, a view model's scope and dp-to-pixel sizes. */
object ClickableSpanHelper {

    /** The first value [flow] holds that is not null (now, or once it is set). */
    suspend fun <T : Any> await(flow: kotlinx.coroutines.flow.StateFlow<T?>): T = FlowUtils.awaitValue(flow)

    /** The scope of [viewModel], cancelled when the view model is cleared. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeFor(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** [dp] density-independent pixels in pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * [text] with every occurrence of each [highlights] entry coloured, optionally underlined and
     * styled, and clickable with the entry's action. Make the TextView's movement method a
     * LinkMovementMethod for the clicks to arrive.
     */
    @JvmStatic
    fun highlight(text: String, highlights: List<HighlightedText>, context: Context): SpannableString {
        val spannable = SpannableString(text)
        for (item in highlights) {
            if (item.highlightingText.isEmpty()) continue
            val color = ContextCompat.getColor(context, item.colorRes)
            var start = text.indexOf(item.highlightingText)
            while (start >= 0) {
                val end = start + item.highlightingText.length
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = item.onClickAction(widget)
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = color
                        ds.isUnderlineText = item.needToUnderlineText
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                item.typefaceStyle?.let {
                    spannable.setSpan(StyleSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                start = text.indexOf(item.highlightingText, end)
            }
        }
        return spannable
    }
}
