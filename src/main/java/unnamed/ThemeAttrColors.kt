package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The colour the current theme gives the attribute [attr]; a theme without it fails naming the attribute. */
fun Fragment.getColorFromAttr(@AttrRes attr: Int): Int = requireContext().getColorFromAttr(attr)

/** The colour list the current theme gives the attribute [attr] (a single colour as a one-colour list). */
fun Fragment.getColorStateListFromAttr(@AttrRes attr: Int): ColorStateList =
    requireContext().getColorStateListFromAttr(attr)

fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = resolveThemeAttr(attr)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

fun Context.getColorStateListFromAttr(@AttrRes attr: Int): ColorStateList {
    val value = resolveThemeAttr(attr)
    return if (value.resourceId != 0) {
        ContextCompat.getColorStateList(this, value.resourceId)
            ?: throw IllegalArgumentException("No colour list " + resources.getResourceName(value.resourceId))
    } else {
        ColorStateList.valueOf(value.data)
    }
}

private fun Context.resolveThemeAttr(@AttrRes attr: Int): TypedValue {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) {
        throw IllegalArgumentException("The theme has no " + resources.getResourceName(attr))
    }
    return value
}
