package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A screen that hands over its view model's lazy ([provideResult]: the [ResultProvider] contract
 * under its property name) and its binding's inflater ([bindingInflater]); the support chat's.
 */
interface ViewModelHost : ResultProvider {
    val provideResult: Lazy<ViewModel>
    val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, Any>

    override fun provideResult(): Lazy<*> = provideResult
}

/** The support chat screen's views (layout base_chat_with_support_fragment): the chat SDK's screen goes into [fragmentContainer]. */
class BaseChatWithSupportFragmentBinding(
    private val rootView: View,
    val fragmentContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Inflates the support chat screen's binding. */
object ChatWithSupportInflater : Function3<LayoutInflater, ViewGroup?, Boolean, BaseChatWithSupportFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BaseChatWithSupportFragmentBinding {
        val root = inflater.inflate(R.layout.base_chat_with_support_fragment, parent, false)
        if (attach) parent!!.addView(root)
        return BaseChatWithSupportFragmentBinding(
            root,
            ViewCompat.requireViewById(root, R.id.chat_with_support_fragment_container),
        )
    }
}
