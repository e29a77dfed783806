/*
 * Copies a chat message's text to the clipboard on long click and shows a short toast when the
 * copy succeeds. The index fixed at construction picks how the holder is cast and where the text
 * is read.
 */
package unnamed

import android.view.View
import android.widget.Toast

internal class CopyOnLongClickListener(
    private val holder: MessageViewHolder,
    private val index: Int
) : View.OnLongClickListener {

    /**
     * Always returns true, so the long click counts as consumed whatever the copy result.
     */
    override fun onLongClick(v: View) = true.also {
        // Index 0 reads an agent message entry's text; any other index reads a visitor item's
        // string.
        when (index) {
            0 -> (holder as AgentTextViewHolder)
                .let { viewHolder ->
                    val text = (viewHolder.viewModel.disposition.value as AgentMessageEntry?)?.message
                    // A null text is passed through as is; the toast appears only when
                    // copyToClipboard returns true.
                    if (copyToClipboard(viewHolder.context, text)) {
                        Toast.makeText(
                            viewHolder.context,
                            R.string.toast_copied_to_clipboard,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            else -> (holder as ListItemViewHolder)
                .let { viewHolder ->
                    val text = (viewHolder.viewModel as VisitorTextItemVM).disposition.value as String?
                    if (copyToClipboard(viewHolder.context, text)) {
                        Toast.makeText(
                            viewHolder.context,
                            R.string.toast_copied_to_clipboard,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }
    }
}
