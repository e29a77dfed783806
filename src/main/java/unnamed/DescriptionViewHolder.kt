/*
 * Wraps a description binding as a RecyclerView item whose root must be a LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class DescriptionViewHolder(
    @JvmField val adapter: ItemsAdapter?,
    @JvmField val binding: DescriptionHolder
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
