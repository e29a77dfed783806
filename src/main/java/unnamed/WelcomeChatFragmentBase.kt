/*
 * Shows the chat's messages in a list: the fragment gets its view model from the factory, gives
 * the list a vertical layout manager and a message adapter, and hands the adapter each new chat
 * state's items while its view is started. The binding inflates the layout and finds the list,
 * failing at once if the list is missing. The adapter only keeps the last list it was given, and
 * each row is a robot message view filled with one item's text.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.base.feature.registration.screens.chat.view.RobotMessageView
import kotlinx.coroutines.launch

/**
 * The welcome chat (ScreenName.WELCOME_CHAT, the start's WELCOME_CHAT step), which no first-commit
 * file holds: its layout manager and ClickActionLambda name it and read its [binding] and its view
 * model, [OnboardingChatViewModel]. It starts the chat (LOAD_INITIAL_STATE) and lists the chat's
 * messages, each in the robot's message view.
 */
class WelcomeChatFragmentBase(private val viewModelFactory: ViewModelFactory) :
    ViewModelFragment<OnboardingChatViewModel, WelcomeChatFragmentBinding>() {

    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives the view
     * being recreated.
     */
    override fun createViewModel(): Lazy<OnboardingChatViewModel> = viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val messages = WelcomeChatMessagesAdapter()
        binding.messages.layoutManager = LinearLayoutManager(requireContext())
        binding.messages.adapter = messages
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and begins again on each
            // start, so a stopped view gets no list updates.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chatState.collect { messages.show(it.items) }
            }
        }
        // Only on a fresh start: a restored fragment (non-null state) does not send
        // LOAD_INITIAL_STATE a second time.
        if (savedInstanceState == null) viewModel.onAction(OnboardingCommands.LOAD_INITIAL_STATE)
    }
}

/** The welcome chat's layout (CaptchaLayouts.welcome_chat_fragment): the messages' list. */
class WelcomeChatFragmentBinding(private val rootView: FrameLayout, @JvmField val messages: RecyclerView) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): WelcomeChatFragmentBinding {
            val view = inflater.inflate(CaptchaLayouts.welcome_chat_fragment, parent, false)
            // With attachToParent true, a null parent throws here.
            if (attachToParent) parent!!.addView(view)
            // If the list's id is absent from the layout, the exception names that resource.
            val messages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.welcome_chat_messages)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.welcome_chat_messages))
            return WelcomeChatFragmentBinding(view as FrameLayout, messages)
        }
    }
}

/** The chat's messages, each a robot's message with its text. */
internal class WelcomeChatMessagesAdapter : RecyclerView.Adapter<WelcomeChatMessagesAdapter.Holder>() {
    private var items: List<ChatItem> = emptyList()

    class Holder(val view: RobotMessageView) : RecyclerView.ViewHolder(view)

    fun show(items: List<ChatItem>) {
        this.items = items
        // The whole list is replaced and every row rebound, with no diffing, so each new state
        // redraws all messages.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(RobotMessageView(parent.context, null).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.view.setMessage(items[position].text, true)
}
