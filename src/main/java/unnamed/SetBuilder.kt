/*
 * A RecyclerView adapter that gets a delegate from a TypeManager by each item's typeId. The
 * delegate inflates its layout into a holder, and the same delegate then binds items to that
 * holder. Any new list redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SetBuilder : RecyclerView.Adapter<ItemViewHolder>() {

    var items: List<ListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val typeManager: TypeManager = TypeManager(23, null)
    private val comparator = ItemComparator()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].typeId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val delegate = typeManager.getDelegateFor(viewType)
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(delegate.layoutResId, parent, false)
        return delegate.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The delegate is looked up by the holder's view type, so it matches the delegate that
        // created the holder.
        typeManager.getDelegateFor(holder.itemViewType).bind(holder, item)
    }
}
