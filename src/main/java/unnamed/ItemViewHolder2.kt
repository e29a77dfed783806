/*
 * RecyclerView holder whose item view is the binding's asConstraintLayout() root, keeping the
 * binding.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder2(val binding: SettingsCompactBinding) :
    RecyclerView.ViewHolder(
        binding.asConstraintLayout()
    )
