/*
 * Shows story covers in a RecyclerView list, with changed rows found by the companion diff
 * callback. Each new holder stores its root background as a ConstantState. Binding gives unviewed
 * covers a fresh copy of that background and viewed covers none.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal class ActivationStoriesAdapter(
    private val onItemClick: (StoryCover) -> Unit,
) : ListAdapter<StoryCover, ActivationStoriesViewHolder>(Companion) {

    /**
     * Shared by all rows and overwritten at each holder creation, so it stays null until the first
     * row is inflated.
     */
    private var defaultBackground: Drawable.ConstantState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivationStoriesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActivationStoriesItemBinding.inflate(inflater, parent, false)
        defaultBackground = binding.rootView.background?.constantState
        return ActivationStoriesViewHolder(
            binding,
        )
    }

    override fun onBindViewHolder(holder: ActivationStoriesViewHolder, position: Int) {
        bind(holder, getItem(position), onItemClick)
    }

    override fun onBindViewHolder(holder: ActivationStoriesViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload only clears the background and leaves the image, title and click
        // listener as they were; an empty list runs a full bind.
        if (payloads.isNotEmpty()) {
            holder.binding.rootView.background = null
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bind(holder: ActivationStoriesViewHolder, item: StoryCover, onItemClick: (StoryCover) -> Unit) = with(holder.binding) {
        activationStoriesRecyclerItemImage.loadImage(item.imageUrl)
        // Each titleArgs entry is a string resource that is resolved first and then used as a
        // format argument for titleRes; a null titleArgs gives no arguments.
        titleView.text = rootView.context.getString(item.titleRes, *item.titleArgs.orEmpty().map { rootView.context.getString(it) }.toTypedArray())

        cardView.setOnClickListener { onItemClick(item) }

        if (item.isViewed) {
            rootView.background = null
        } else {
            // newDrawable gives each row its own drawable instead of one shared instance.
            rootView.background = defaultBackground?.newDrawable(rootView.resources)
        }
    }

    companion object : DiffUtil.ItemCallback<StoryCover>() {
        /**
         * Rows match on titleRes alone, so covers sharing it count as one item; content uses
         * equals, so an isViewed change rebinds the row.
         */
        override fun areItemsTheSame(oldItem: StoryCover, newItem: StoryCover): Boolean =
            oldItem.titleRes == newItem.titleRes

        override fun areContentsTheSame(oldItem: StoryCover, newItem: StoryCover): Boolean =
            oldItem == newItem
    }
}
