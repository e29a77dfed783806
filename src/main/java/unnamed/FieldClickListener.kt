/*
 * Routes a click to onMinus on the holder for this field when id is 0, otherwise onPlus.
 */
package unnamed

import android.view.View

internal class FieldClickListener(
    private val action: IndicatorFieldsHolder,
    private val fieldId: IndicatorFieldId,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> action.onMinus(fieldId)
            else -> action.onPlus(fieldId)
        }
    }
}
