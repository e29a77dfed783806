/*
 * On any focus change, unchecks the group's currently checked indicator button and makes the
 * changed view's id the group's checked id.
 */
package unnamed

import android.view.View

import com.api.resources.IndicatorRadioGroup
import com.api.resources.RadioIndicatorButton

class RadioCheckListener(val radioGroup: IndicatorRadioGroup) : FocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // The isUpdating flag stops nested calls from re-entering while the old button is being
        // unchecked.
        if (radioGroup.isUpdating) {
            return
        }
        radioGroup.isUpdating = true

        if (radioGroup.checkedId != View.NO_ID) {
            val prevSelection = radioGroup.findViewById<View>(radioGroup.checkedId)
            if (prevSelection != null && prevSelection is RadioIndicatorButton) {
                (prevSelection as RadioIndicatorButton).isChecked = false
            }
        }

        radioGroup.isUpdating = false

        // This runs whether focus was gained or lost.
        IndicatorRadioGroup.applyCheckedId(radioGroup, view.id)
    }
}
