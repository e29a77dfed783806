/*
 * Tells DiffUtil how two ListItem lists differ. Two items count as the same entry when their ids
 * match, and as unchanged when their content is also equal. The constructor takes the new list
 * first, then the old one.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    val newList: List<ListItem>,
    val oldList: List<ListItem>,
    val comparator: AppComponentLocator,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int  = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem.content == newItem.content
    }

}
