/*
 * Shows an agent's text message row: init ties the layout binding and message view model to the
 * lifecycle owner, gives that view model the chat view model, and sets a long-click listener and a
 * messages observer once per holder.
 */
package unnamed

import android.view.View
import androidx.lifecycle.LifecycleOwner

class AgentTextViewHolder(
    itemView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: AgentMessageViewModel,
    jivoChatViewModel: ChatViewModel,
    val markwon: swGjR675MfJBo4kv
) : BaseChatViewHolder(itemView, viewModel) {

    init {
        val binding = AgentTextBinding.bind(itemView)
        binding.viewModel = viewModel
        binding.gKremRyzRwfxajsbuZtsuP(lifecycleOwner)
        viewModel.chatViewModel = jivoChatViewModel

        itemView.setOnLongClickListener(MessageLongClickListener(this, 0))

        viewModel.messages.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(lifecycleOwner, MessageObserver(2, this, binding))
    }

    override fun bind(item: ListItem) {
        // Only AgentMessageEntry content reaches handleMessage; any other content leaves the row
        // unchanged.
        when (val content = item.content()) {
            is AgentMessageEntry -> viewModel.handleMessage(content)
        }
    }

    companion object {
        const val TYPE = 0
    }
}
