/*
 * Displays one chat item by placing one of two pre-inflated scene layouts into the holder's
 * container, chosen by isBotMessage and attached through ChatMessageBinder; binds that carry a
 * payload change nothing.
 */
package unnamed

import android.view.LayoutInflater

import com.google.android.material.button.MaterialButton

class ChatMessageViewHolder(
    private val binding: ChatMessageBinding,
    private val buttonAction: () -> Unit,
) : ItemViewHolder<ChatItem>(binding) {

    private val botBinding: StartMessageScene1Binding
    private val actionBinding: StartMessageScene2Binding

    init {
        val context = binding.root.context

        // Both scenes are inflated once per holder with attachToParent false, so neither sits in
        // the container until bindItem picks one, and later binds reuse these views.
        botBinding = StartMessageScene1Binding.inflate(LayoutInflater.from(context), binding.container, false)

        actionBinding = StartMessageScene2Binding.inflate(LayoutInflater.from(context), binding.container, false)
    }

    override fun bindItem(item: ChatItem, payload: MutableList<Any>?) {
        if(payload.isNullOrEmpty()) {
            val sceneBinding = if(item.isBotMessage) botBinding else actionBinding
            ChatMessageBinder(binding.container, sceneBinding.root).bind()
            botBinding.messageText.text = item.text()
            actionBinding.messageText.text = item.text()
            (botBinding.startButton as MaterialButton).setOnClickListener { buttonAction() }
        }
    }

    companion object {

        const val VIEW_TYPE = 0
    }
}
