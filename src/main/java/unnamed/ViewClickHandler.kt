/*
 * Picks one of three click actions from the type code and casts the untyped target to the matching
 * class only when a click arrives. The target must match the type, or the cast throws
 * ClassCastException at click time.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.fensanix.sdk.ui.imageviewer.ImageViewerActivity

// type 0: toggles password visibility, 1: back from the chat fragment, otherwise: closes the image viewer.
class ViewClickHandler(target: Any, type: Int) : View.OnClickListener {

    val target: Any = target
    val type: Int = type

    override fun onClick(view: View) {
        if (type == 0) {
            var holder = target as PasswordToggleHolder
            val editText: TextView? = holder.editText
            if (editText != null) {
                // selectionEnd is -1 when there is no selection, which is why it is checked before
                // being restored.
                val selection = editText.selectionEnd
                val tm = holder.editText.transformationMethod
                // A password transformation means the text is masked, so clearing it shows plain
                // text; otherwise masking is applied again.
                if (tm is PasswordTransformationMethod) {
                    holder.editText.transformationMethod = null
                } else {
                    holder.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Keep the cursor where it was after the text is transformed again.
                if (selection >= 0) {
                    holder.editText.setSelection(selection)
                }
                // With no edit text, the click does nothing and refreshState is skipped.
                holder.refreshState()
                return
            } else {
                return
            }
        }
        if (type == 1) {
            var target = target as JivoChatFragment
            var handler = ChatSettings.instance.backPressHandler
            // A configured back-press handler replaces default back navigation; without one, a
            // fragment with no activity ignores the click.
            if (handler != null) {
                handler.invoke(target)
            } else {
                var activity = target.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
        } else {
            // Any type other than 0 or 1 reaches this branch.
            var target = target as ImageViewerActivity
            target.onBackPressed()
        }
    }
}
