/*
 * Shows a chat conversation in a RecyclerView and sends typed text through the view model. The
 * fragment's ChatViewModel is built by viewModelFactory from the session's parts. onViewCreated
 * gives the view's lifecycle owner to ChatRowsAdapter, then collects the model's entries only
 * while the view is started and resubmits the whole list each time. ChatRowsAdapter draws text
 * rows itself and makes the contact form's view model lazily, on the first form row, through the
 * lambda the fragment passes.
 */
package com.fensanix.sdk.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.JivoChatSession
import com.fensanix.sdk.model.pojo.message.ClientMessage
import kotlinx.coroutines.launch
import unnamed.AgentMessageEntry
import unnamed.ChatEntry
import unnamed.ChatViewModel
import unnamed.ChatStorage
import unnamed.ClientMessageEntry
import unnamed.ContactFormBinding
import unnamed.ContactFormEntry
import unnamed.ContactFormViewModel
import unnamed.R
import unnamed.SendingMessageEntry

/**
 * The chat SDK's chat screen (layout fragment_jivo_chat): the conversation's rows (the client's
 * messages at the end side, the agents' at the start, the ones still on their way faded), the
 * message field and its send button, and the contact form while the chat shows one (layout
 * dg_item_contact_form over its ContactFormViewModel). A message the view model refuses (no text)
 * stays in the field. The chat's websocket is started while the screen is shown.
 */
class JivoChatFragment : Fragment() {

    /** Builds the screen's [ChatViewModel] over the SDK's session. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because create is generic: it returns a ChatViewModel whatever
        // modelClass asks for, so this factory serves only ChatViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val session = JivoChatSession.get(requireContext())
            return ChatViewModel(session.profile, session.history, session.sender, session.agents, session.contactForms) as T
        }
    }

    private val chatModel: ChatViewModel by viewModels { viewModelFactory }

    /**
     * The lambda runs only when the adapter first needs its form, so requireContext is called
     * while the list is being laid out, with the fragment attached.
     */
    private val adapter = ChatRowsAdapter {
        val session = JivoChatSession.get(requireContext())
        ContactFormViewModel(ChatStorage(requireContext()), session.contactForms, session.agents)
    }

    fun getChatViewModel(): ChatViewModel = chatModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_jivo_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.jivo_chat_messages)
        val input = ViewCompat.requireViewById<EditText>(view, R.id.jivo_chat_input)
        val send = ViewCompat.requireViewById<Button>(view, R.id.jivo_chat_send)
        // stackFromEnd keeps a short conversation anchored at the bottom of the list.
        list.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        // This is set before the adapter is attached so that form bindings created in
        // onCreateViewHolder observe the view's lifecycle instead of null.
        adapter.owner = viewLifecycleOwner
        list.adapter = adapter
        send.setOnClickListener {
            // The field is cleared only when sendMessage returns true, so refused text stays for
            // editing.
            if (chatModel.sendMessage(ClientMessage.createText(input.text.toString()))) {
                input.text.clear()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection on stop and restarts it on start, so rows are
            // not pushed to a view that is not shown.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chatModel.entries.collect { rows ->
                    adapter.submit(rows)
                    // Scrolls to the newest row after each update. For example, 5 rows scroll to
                    // position 4. An empty list is skipped because lastIndex would be -1.
                    if (rows.isNotEmpty()) list.scrollToPosition(rows.lastIndex)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to the screen, so connect is called each time
        // the fragment becomes visible.
        JivoChatSession.get(requireContext()).connect(requireContext())
    }
}

/** The conversation's rows: one text each, placed by its sender; the contact form's row over the form's view model ([contactForm]). */
class ChatRowsAdapter(private val contactForm: () -> ContactFormViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var rows: List<ChatEntry> = emptyList()
    /**
     * Lazy, so at most one ContactFormViewModel is made per adapter, and every form row it creates
     * shares it.
     */
    private val form by lazy(contactForm)

    /** The screen's view, whose lifecycle the form's binding observes by. */
    var owner: LifecycleOwner? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    class FormHolder(val binding: ContactFormBinding) : RecyclerView.ViewHolder(binding.root)

    fun submit(entries: List<ChatEntry>) {
        rows = entries
        /**
         * The whole list is rebound on each submit with no diffing, so every visible row is
         * redrawn.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Any entry that is not a ContactFormEntry gets the text type, including kinds that
     * onBindViewHolder shows as empty text.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is ContactFormEntry) FORM else TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FORM) {
            val binding = ContactFormBinding(LayoutInflater.from(parent.context).inflate(R.layout.dg_item_contact_form, parent, false))
            binding.lifecycleOwner = owner
            binding.setVariable(0, form)
            FormHolder(binding)
        } else {
            Holder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Form rows return here, because their content comes from the binding set up in
        // onCreateViewHolder.
        val holder = viewHolder as? Holder ?: return
        val row = rows[position]
        // Alpha is reset first because holders are recycled: a holder that last showed a sending
        // message would otherwise stay faded.
        holder.text.alpha = 1f
        when (row) {
            is ClientMessageEntry -> holder.show(row.message.data, Gravity.END)
            is AgentMessageEntry -> holder.show(row.message.text, Gravity.START)
            is SendingMessageEntry -> {
                holder.show(row.message.data, Gravity.END)
                holder.text.alpha = SENDING_ALPHA
            }
            else -> holder.show("", Gravity.START)
        }
    }

    private fun Holder.show(value: String, gravity: Int) {
        text.text = value
        text.gravity = gravity
    }

    private companion object {
        const val SENDING_ALPHA = 0.5f
        /**
         * TEXT and FORM only need to differ; getItemViewType and onCreateViewHolder compare
         * against them.
         */
        const val TEXT = 0
        const val FORM = 1
    }
}
