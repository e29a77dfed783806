/*
 * Puts plain text with a label on the system clipboard, using the Context it was built with.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.ContextCompat

class ClipboardService(
    val context: Context,
) {
    fun copyText(
        label: String,
        text: String,
    ) {
        val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
        val clip = ClipData.newPlainText(label, text)
        // If the clipboard service can't be found, nothing is copied and no error is raised.
        clipboard?.setPrimaryClip(clip)
    }
}
