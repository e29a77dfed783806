/*
 * View holder for unsupported list items: it attaches the view model and lifecycle owner to the
 * data-binding layout once, then on each bind hands UnsupportedData to the view model's handler.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class UnsupportedItemViewHolder(
    itemView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: ItemsViewModel,
) : BaseViewHolder(itemView) {

    private val viewModel = viewModel

    init {
        val binding = DgItemUnsupportedBinding.bind(itemView)
        binding.viewModel = viewModel
        binding.lifecycleOwner = lifecycleOwner
    }

    override fun bind(item: ListItem) {
        val data = item.data
        // Data of any other type is ignored.
        if (data is UnsupportedData) viewModel.unsupportedItemHandler.handle(data)
    }

}
