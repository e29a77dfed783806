/*
 * Shows a support chat screen by nesting a JivoChatFragment inside this fragment's inflated
 * layout. The view model is created as soon as the fragment is created, before any view exists.
 * The binding is held only from onCreateView until onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fensanix.sdk.ui.chat.JivoChatFragment

class SupportChatFragment(
    private val viewModelFactory: ViewModelFactory,
) : ViewModelScreenFragment(), ViewModelHost, ResultProvider {

    /**
     * Each read builds a lazy delegate from the injected factory, and reading its value returns
     * the view model stored for this fragment.
     */
    override val provideResult
        get() = viewModels<ChatTransitionLauncher> { viewModelFactory }
    override val bindingInflater
        get() = ChatWithSupportInflater
    private var chatBinding: BaseChatWithSupportFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the view model right away
        provideResult.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        chatBinding = bindingInflater.invoke(inflater, container, false)
        // The Jivo chat is placed inside this fragment's container
        val containerId = (chatBinding as BaseChatWithSupportFragmentBinding).fragmentContainer.id
        // A child fragment restored after recreation already sits in the container, so adding
        // another would stack a duplicate chat.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .add(containerId, JivoChatFragment())
                .commit()
        }
        return (chatBinding as BaseChatWithSupportFragmentBinding).root
    }

    override fun onDestroyView() {
        // Cleared first so the destroyed view hierarchy is not kept alive by this fragment while
        // it lives on.
        chatBinding = null
        super.onDestroyView()
    }
}
