package unnamed

import android.view.View

/**
 * Click listener whose behaviour depends on action; any non-zero action throws
 * NullPointerException on click if callback is null.
 */
class CallbackClickListener(
    val callback: (() -> Unit)?,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only action 0 tolerates a missing callback; every other action expects one.
        when (action) {
            0 -> callback?.invoke()
            1 -> callback!!.invoke()
            2 -> callback!!.invoke()
            3 -> callback!!.invoke()
            4 -> callback!!.invoke()
            else -> callback!!.invoke()
        }
    }
}
