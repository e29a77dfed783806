/*
 * Gives a list adapter one kind of chat item: the raw viewType (0 to 9) chooses three things at
 * once, namely a layout resource, a second type number that is passed to Delegate, and the view
 * holder class built in createViewHolder. The view model comes from viewModelProvider.get() and is
 * cast to the class that the raw type expects. A provider that returns another class fails with
 * ClassCastException. Any raw value outside 0 to 9 falls back to the contact form layout and
 * Delegate type 15.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

/** Supplies the layout and view holder for one kind of list item, selected by [viewType]. */
class ItemViewHolderCreator(
    val lifecycleOwner: LifecycleOwner,
    val viewModelProvider: FragmentProvider<*>,
    val viewType: Int,
) :
    Delegate(
        layoutId = when (viewType) {
            /**
             * Raw type 0 has no branch here and reaches the else branch, so it also gets the
             * contact form layout.
             */
            1 -> R.layout.dg_item_event
            2 -> R.layout.dg_item_agent_file
            3 -> R.layout.dg_item_client_file
            4 -> R.layout.dg_item_agent_image
            5 -> R.layout.dg_item_client_image
            6 -> R.layout.dg_item_client_text
            7 -> R.layout.dg_item_uploading_file
            8 -> R.layout.dg_item_uploading_image
            9 -> R.layout.dg_item_unsupported
            else -> R.layout.dg_item_contact_form
        },
        viewType = when (viewType) {
            // The Delegate type is a different number from the raw type. For example, raw 4 gives
            // Delegate type 9, raw 1 gives 5, and both raw 0 and any unknown value give 15.
            0 -> 15
            1 -> 5
            2 -> 12
            3 -> 13
            4 -> 9
            5 -> 7
            6 -> 6
            7 -> 11
            8 -> 10
            9 -> 16
            else -> 15
        }
    ) {
    // Switches on the constructor's raw viewType, not on the mapped Delegate type. For example,
    // raw 4 builds an AgentItemViewHolder with an AgentImageItemViewModel, and raw 9 falls through
    // to UnsupportedItemViewHolder.
    override fun createViewHolder(itemView: View): BaseViewHolder = when (viewType) {
        0 -> ContactFormViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as ContactFormItemViewModel)
        1 -> EventViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as EventItemViewModel)
        2 -> AgentItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as AgentFileItemViewModel)
        3 -> AgentItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as ClientFileItemViewModel)
        4 -> AgentItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as AgentImageItemViewModel)
        5 -> AgentItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as ClientImageItemViewModel)
        6 -> ListItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as ClientTextItemViewModel)
        7 -> ListItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as UploadingFileItemViewModel)
        8 -> ListItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as UploadingImageItemViewModel)
        else -> UnsupportedItemViewHolder(itemView, lifecycleOwner, viewModelProvider.get() as UnsupportedItemViewModel)
    }
}
