package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The main activity's lock view (activity_main's lockViewWithProgress): a cover over the screens
 * with a spinning progress in its middle. While shown it takes every touch, so the screen under it
 * cannot be used; it starts hidden (the layout sets it gone).
 */
class ProgressActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    init {
        isClickable = true
        isFocusable = true
        addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }
}

/** The main activity's layout (activity_main, CardBinder layoutType 0): its lock view over the screens (another layout has none: it throws). */
val CardBinder.lockViewWithProgress: ProgressActionBar
    get() = root.findViewById<ProgressActionBar>(R.id.lockViewWithProgress)!!
