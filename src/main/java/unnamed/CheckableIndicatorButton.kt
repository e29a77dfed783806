/*
 * A checkable frame-layout button that keeps its own checked flag, copies each change to checkable
 * descendants and to registered listeners, and adds the checked drawable state so selector
 * drawables restyle it. A click toggles the flag before the normal click handling runs. The init
 * block reads the starting checked value from styled attributes, then applies the background and
 * color-state-list tints to the icon and label.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView

abstract class CheckableIndicatorButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : CheckableFrameLayout(context, attrs, defStyleAttr), Checkable {
    @JvmField
    var checked = false
    @JvmField
    val listeners = ArrayList<FocusChangeListener2>()
    val text: CheckedTextView
    final override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra state slot is reserved so that merging state_checked below fits in the
        // returned array.
        val ret = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(ret, checkedState)
        }
        return ret
    }

    override fun performClick(): Boolean {
        toggle()
        // Toggling first means click listeners already see the new checked value.
        return super.performClick()
    }

    final override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(c: Boolean) {
        // Setting the same value returns early, so descendants and listeners are not notified
        // again.
        if (checked != c) {
            checked = c
            // Mirror the new state onto every checkable view found under this one
            for (v in findDescendants(this) {x -> x is Checkable}) {
                (v as Checkable).setChecked(c)
            }
            for (listener in listeners) {
                listener.onCheckedChanged(this, checked)
            }
            // This makes the view call onCreateDrawableState again, so the background and tints
            // switch to their checked or unchecked colors.
            refreshDrawableState()
        }
    }

    final override fun toggle() {
        isChecked = !checked
    }

    companion object {
        @JvmField
        val checkedState = intArrayOf(android.R.attr.state_checked)
    }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.CheckableIndicatorButton, 0, 0)
        isChecked = a.getBoolean(Styleables.CheckableIndicatorButton_android_checked, checked)
        a.recycle()
        background = ResourceLoader.getDrawable(context, Drawables.checkable_background_selector)
        binding.icon.imageTintList = ResourceLoader.getColorStateList(context, Colors.checkable_color_selector)
        text = binding.label
        binding.label.setTextColor(ResourceLoader.getColorStateList(context, Colors.checkable_color_selector))
    }
}
