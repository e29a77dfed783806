package com.api.resources

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout

/**
 * A row of checkable indicator buttons of which at most one is checked, like a RadioGroup.
 * [checkedId] is the id of the checked child, or View.NO_ID.
 */
class IndicatorRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var checkedId: Int = View.NO_ID
        private set

    /** Set while the group itself changes a child's state, so listeners do not re-enter. */
    var isUpdating: Boolean = false

    /** Called with the group and the new checked id whenever it changes. */
    var onCheckedChangeListener: ((IndicatorRadioGroup, Int) -> Unit)? = null

    /** Checks the child with this id (View.NO_ID clears the selection) and unchecks the others. */
    fun check(id: Int) {
        if (id == checkedId) return
        isUpdating = true
        if (checkedId != View.NO_ID) {
            (findViewById<View>(checkedId) as? Checkable)?.isChecked = false
        }
        if (id != View.NO_ID) {
            (findViewById<View>(id) as? Checkable)?.isChecked = true
        }
        isUpdating = false
        applyCheckedId(this, id)
    }

    fun clearCheck() = check(View.NO_ID)

    companion object {
        /** Records id as the group's checked id and tells the listener. */
        @JvmStatic
        fun applyCheckedId(group: IndicatorRadioGroup, id: Int) {
            group.checkedId = id
            group.onCheckedChangeListener?.invoke(group, id)
        }
    }
}
