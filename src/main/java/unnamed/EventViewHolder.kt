/*
 * Binds event list items in one of two modes chosen by constructor: a plain title label, or a
 * data-bound view model updated per item.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

internal class EventViewHolder : BaseViewHolder {

    /**
     * Lazy TextView lookup in mode 0, EventItemVM in mode 1; bind casts it by viewType.
     */
    private val binding: Any
    private val viewType: Int

    constructor(itemView: View) : super(itemView) {
        viewType = 0
        binding = lazy { itemView.findViewById(R.id.itemTitle) as TextView }
    }

    constructor(itemView: View, lifecycleOwner: LifecycleOwner, viewModel: EventItemVM) : super(
        itemView
    ) {
        viewType = 1
        binding = viewModel
        // Shadows the field; used only to attach view model and lifecycle owner.
        val binding: EventItemBinding = EventItemBinding.bind(itemView)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(lifecycleOwner)
    }

    override fun bind(item: ListItem) {
        when (viewType) {
            0 -> ((binding as Lazy<*>).value as TextView).text = "View type ${item.typeId}"
            else -> (item.data as? EventEntry)
                ?.let { (binding as EventItemVM).disposition.setValue(it) }
        }
    }
}
