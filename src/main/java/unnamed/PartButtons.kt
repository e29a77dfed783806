package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope

/**
 * Sets up a screen part's action button (the account screen's log-out part): its icon is the
 * drawable [iconRes]. The part passes its lifecycle scope too ([scope]); a drawable icon needs no
 * work in it.
 */
fun MaterialButton.setupButton(scope: CoroutineScope, @DrawableRes iconRes: Int) {
    icon = AppCompatResources.getDrawable(context, iconRes)
}

/**
 * Sets a screen part's button icons (the account balance part's deposit and withdraw buttons): the
 * drawable [startRes] before the text and [endRes] after it, each [sizeDp] dp square. The part
 * passes its lifecycle scope too ([scope]); drawable icons need no work in it.
 */
fun MaterialButton.setIcons(scope: CoroutineScope, @DrawableRes startRes: Int, @DrawableRes endRes: Int, sizeDp: Int) {
    val size = (sizeDp * resources.displayMetrics.density).toInt()
    val start = AppCompatResources.getDrawable(context, startRes)?.apply { setBounds(0, 0, size, size) }
    val end = AppCompatResources.getDrawable(context, endRes)?.apply {
        setBounds(0, 0, size, size)
        isAutoMirrored = true
    }
    icon = null
    setCompoundDrawablesRelative(start, null, end, null)
}

/** The account settings part's row icons: [start] before the text, the arrow [end] after it (as the balance part's, 20 dp). */
fun MaterialButton.bindIcons(scope: CoroutineScope, @DrawableRes start: Int, @DrawableRes end: Int) =
    setIcons(scope, start, end, 20)

/** Shows the view when [visible], else takes it out of the layout. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
