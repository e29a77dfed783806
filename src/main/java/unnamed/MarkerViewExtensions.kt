package unnamed

import android.view.View
import android.view.ViewGroup

/** Sets the view's start and end margins (those not given stay). */
fun View.setMargins(start: Int? = null, end: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    end?.let { params.marginEnd = it }
    layoutParams = params
}

/** The text kept left to right inside right-to-left text (numbers, prices). */
fun String.ltr(): String = "\u202A$this\u202C"
