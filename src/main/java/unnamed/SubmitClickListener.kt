package unnamed

import android.view.View

/**
 * A click listener that hands a click on to [listener] as a submit from [sourceId]. [kind] tells
 * the listener's handlers apart when a binding has several (a form binding has the one, 0).
 */
class SubmitClickListener(
    private val sourceId: Int,
    private val kind: Int,
    private val listener: OnSubmitFormListener,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) listener.onSubmitForm(sourceId)
    }
}
