package unnamed

import android.view.View
import android.widget.ImageView

/** One tab of the trading screen's tab bar: its title (a string), icon (a drawable) and underline colour (a colour). */
data class PlatformTab(val title: Int, val icon: Int, val color: Int)

/** Shows the drawable [resId] in the view (the trading screen's tab icons). */
fun ImageView.loadHolder(resId: Int) {
    setImageResource(resId)
}

/** Shows the view, or hides it taking no room. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
