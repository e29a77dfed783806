package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

/** Colours and drawables by resource id, and tinting a drawable with a colour resource. */
object DrawableUtils {

    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** A colour as the fragment's screen shows it (its own context's resources). */
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int = getColor(fragment.requireContext(), colorRes)

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableRes)

    /**
     * The drawable tinted with the colour [colorRes] (the drawable itself, so give a mutated one);
     * without a drawable, a plain drawable of that colour.
     */
    fun changeBackgroundColor(@ColorRes colorRes: Int, context: Context, drawable: Drawable?): Drawable {
        val color = getColor(context, colorRes)
        if (drawable == null) return ColorDrawable(color)
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
