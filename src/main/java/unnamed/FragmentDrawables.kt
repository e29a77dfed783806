package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The drawable [id] from this fragment's context (themed); null where the resource gives none. */
fun Fragment.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(requireContext(), id)

/** The colour [id] from this fragment's context. */
fun Fragment.getColorCompat(@androidx.annotation.ColorRes id: Int): Int = ContextCompat.getColor(requireContext(), id)
