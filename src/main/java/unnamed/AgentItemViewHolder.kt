/*
 * Binds one attachment list row to one of four view-model types. Each constructor picks a layout
 * binding, records which view-model type it was given as a mode number, and connects the binding
 * to this holder, the view model and the lifecycle owner. bind later uses that mode to pass a
 * row's payload to the matching view model's onMessageClick.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class AgentItemViewHolder : AttachmentViewHolder
{
    constructor(itemView: View, lifecycleOwner: LifecycleOwner, viewModel: AgentMessageViewModel) : super(itemView, viewModel)
    {
        // Mode 0 pairs AgentFileBinding with AgentMessageViewModel, and bind's hard cast relies on
        // this pairing.
        this.mode = 0
        this.viewModel = viewModel
        AgentFileBinding.bind(itemView)
            .run {
                itemHolder = this@AgentItemViewHolder
                this.viewModel = viewModel
                this.lifecycleOwner = lifecycleOwner
            }
    }

    constructor(itemView: View, lifecycleOwner: LifecycleOwner, viewModel: MediaAgentViewModel) : super(itemView, viewModel)
    {
        // This constructor sets mode 2, not 1: the numbers do not follow constructor order, but
        // each must match its branch in bind.
        this.mode = 2
        this.viewModel = viewModel
        AgentImageBinding.bind(itemView)
            .run {
                itemHolder = this@AgentItemViewHolder
                this.viewModel = viewModel
                this.lifecycleOwner = lifecycleOwner
            }
    }

    constructor(itemView: View, lifecycleOwner: LifecycleOwner, viewModel: AgentMediaViewModel) : super(itemView, viewModel)
    {
        this.mode = 1
        this.viewModel = viewModel
        ClientFileBinding.bind(itemView)
            .run {
                itemHolder = this@AgentItemViewHolder
                this.viewModel = viewModel
                this.lifecycleOwner = lifecycleOwner
            }
    }

    constructor(itemView: View, lifecycleOwner: LifecycleOwner, viewModel: AgentMediaViewModel2) : super(itemView, viewModel)
    {
        this.mode = 3
        this.viewModel = viewModel
        ClientImageBinding.bind(itemView)
            .run {
                itemHolder = this@AgentItemViewHolder
                this.viewModel = viewModel
                this.lifecycleOwner = lifecycleOwner
            }
    }

    // If the payload is the wrong entry type, the safe cast yields null and nothing is called. The
    // view-model cast always matches, because mode and viewModel are set together and only in the
    // constructors.
    override fun bind(item: ListItem)
    {
        // Mode 3 falls to the else branch, so any mode other than 0, 1 or 2 would be treated as
        // AgentMediaViewModel2.
        when (mode)
        {
            0 -> (item.payload as? AgentMessageEntry)?.run((viewModel as AgentMessageViewModel)::onMessageClick)
            1 -> (item.payload as? ClientMessageEntry)?.run((viewModel as AgentMediaViewModel)::onMessageClick)
            2 -> (item.payload as? AgentMessageEntry)?.run((viewModel as MediaAgentViewModel)::onMessageClick)
            else -> (item.payload as? ClientMessageEntry)?.run((viewModel as AgentMediaViewModel2)::onMessageClick)
        }
    }

    val mode : Int

    // This is typed as Any because it holds any of the four view-model types, and bind casts it
    // back according to mode.
    val viewModel : Any

}
