/*
 * Sets a message row's text at construction, choosing the welcome or offline view by type and
 * using the config's string resource, or a placeholder when that is null.
 */
package unnamed

import android.view.View
import android.widget.TextView

class MessageViewHolder(itemView: View, type: Int) : BaseViewHolder(itemView) {
    init {
        // Every type other than 1 takes the offline branch.
        if (type == 1) {
            itemView.findViewById<TextView>(ResourceIds2.welcome).text =
                context.getString(Logger3.config.welcomeMessage ?: StringIds.welcome_message_placeholder)
        } else {
            itemView.findViewById<TextView>(ResourceIds2.offline).text =
                context.getString(Logger3.config.offlineMessage ?: StringIds.offline_message_placeholder)
        }
    }
}
