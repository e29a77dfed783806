package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/** The colour resource [colorRes] in the view's context (its theme's variant). */
fun View.resolveColor(colorRes: Int): Int = getColorKt(colorRes)

/** A plain background of the colour resource [colorRes]. */
fun View.createBackground(colorRes: Int): Drawable = ColorDrawable(resolveColor(colorRes))

/** The drawable (or colour) resource [res] in the view's context. */
fun View.resolveDrawable(res: Int): Drawable? = ContextCompat.getDrawable(context, res)

/** The drawable drawn into a bitmap of its intrinsic size. */
fun Drawable.drawableToBitmap(): Bitmap = toBitmap()
