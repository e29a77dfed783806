package unnamed

import android.view.View
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The colour [id] names, resolved in the view's context (its theme). */
fun View.getColorKt(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** The drawable (or colour as a drawable) [id] names, in the view's context. */
fun View.getDrawableKt(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/** A read-only list holding just this value. */
fun <T> T.toSingletonList(): List<T> = java.util.Collections.singletonList(this)
