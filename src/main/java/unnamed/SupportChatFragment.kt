package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fensanix.sdk.ui.chat.JivoChatFragment

class SupportChatFragment(
    private val viewModelFactory: ViewModelFactory,
) : BaseFragment3(), ViewModelHost, ResultProvider {

    override val provideResult
        get() = viewModels<ChatTransitionLauncher> { viewModelFactory }
    override val bindingInflater
        get() = ChatWithSupportInflater
    private var binding: LayoutBinding? = null

    /**
     * Touching provideResult.value here builds the view model in onCreate, so it exists before any
     * view is created and is not first created lazily later.
     */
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
        binding = bindingInflater.invoke(inflater, container, false)
        // The Jivo chat is placed inside this fragment's container
        childFragmentManager.beginTransaction()
            .add((binding as BaseChatWithSupportFragmentBinding).fragmentContainer.id, JivoChatFragment())
            .commit()
        return (binding as BaseChatWithSupportFragmentBinding).root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding, which holds view references, does not outlive the
        // fragment's view; it is rebuilt in onCreateView.
        binding = null
        super.onDestroyView()
    }
}
