package unnamed

import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

private const val FADE_IN_MILLIS = 300L

/**
 * Brings the "have an account?" screen in: its content fades in once the fragment is started
 * (an entry screen, see [ScreenOptionKind.ENTRY]).
 */
@Suppress("FunctionName")
fun LoadAccountState(
    fragment: SelectHaveAccountFragment,
    binding: SelectHaveAccountFragmentBinding,
): suspend CoroutineScope.() -> Unit = {
    fragment.lifecycle.withStarted {
        binding.root.alpha = 0f
        binding.root.animate().alpha(1f).setDuration(FADE_IN_MILLIS).start()
    }
}
