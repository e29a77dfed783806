package unnamed

import android.util.Property
import android.view.View

/**
 * A view's layout height as an animatable property (the expand and collapse animations of
 * animateVisibleRoll). [kind] is the label the animations pass (9 growing, View.GONE shrinking);
 * both animate the same height.
 */
class HeightProperty(val kind: Int) : Property<View, Int>(Int::class.javaObjectType, "height") {

    override fun get(view: View): Int = view.layoutParams.height

    override fun set(view: View, value: Int) {
        view.layoutParams.height = value
        view.requestLayout()
    }
}
