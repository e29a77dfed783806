package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of type [T] shown in [VH] rows, whose list changes are worked out with
 * [diffCallback] (androidx's ListAdapter: submitList, getItem).
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : androidx.recyclerview.widget.ListAdapter<T, VH>(diffCallback)

/** Creates [provider]'s row view for the list [parent] (not attached: the list attaches its rows) and returns it. */
fun bindToParent(provider: BindingProvider, parent: ViewGroup): View =
    provider.createView(LayoutInflater.from(parent.context), parent)
