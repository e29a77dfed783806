package unnamed

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour [id] names, resolved in the view's context (its theme). */
fun View.getColorKt(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** A read-only list holding just this value. */
fun <T> T.toSingletonList(): List<T> = java.util.Collections.singletonList(this)
