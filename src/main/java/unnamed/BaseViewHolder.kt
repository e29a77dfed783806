/*
 * Base RecyclerView holder that subclasses extend, overriding bind to show a ListItem.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    // Does nothing by default.
    open fun bind(item: ListItem) {
    }

    /**
     * Fetched from itemView on every access.
     */
    val context: Context
        get() = itemView.context
}
