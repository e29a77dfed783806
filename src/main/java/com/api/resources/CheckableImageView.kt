/*
 * An ImageView that implements Checkable and adds the checked state to its drawable state, so
 * state-list drawables can show a checked look. setChecked changes the flag and calls
 * refreshDrawableState, which leads back into onCreateDrawableState. toggle goes through
 * setChecked, so it follows the same path.
 */
package com.api.resources

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.ImageView

@SuppressLint("AppCompatCustomView")
class CheckableImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs),
    Checkable {
    private var checked = false
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        var extraSpace = extraSpace
        // Reserves one extra slot in the state array, so the checked state can be merged in
        // without overflowing it.
        extraSpace++
        val drawableState = super.onCreateDrawableState(extraSpace)
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (checked != this.checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
