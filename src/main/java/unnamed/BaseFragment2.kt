package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class BaseFragment2 : Fragment(), LifecycleCallbacks {

    var screenName: String = javaClass.simpleName

    open val backgroundColor: Int? = ThemeAttrs.background

    open val items: List<Any> = emptyList()

    override fun onInitialize() {}

    override fun onReady() {}

    protected fun <T> Flow<T>.collectWhenStarted(minActiveState: Lifecycle.State = Lifecycle.State.STARTED) {
        // Uses the view's lifecycle, so calling this before onCreateView or after onDestroyView
        // throws.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below minActiveState and restarts from scratch on return, so the
            // flow is collected again each time.
            owner.repeatOnLifecycle(minActiveState) {
                collect()
            }
        }
    }
}

/** The navigator's and routers' name for the screen fragments' base. */
typealias ScreenFragment = BaseFragment2
