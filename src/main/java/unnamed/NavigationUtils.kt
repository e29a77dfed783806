package unnamed

import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.flow.MutableStateFlow

/** Helpers of the app's navigator. */
object NavigationUtils {

    /** A state flow starting at [initial]. */
    fun <T> createMutableFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    /**
     * Sets the transaction's animations from a list of four resource ids in the navigator's slot
     * order: enter, exit, pop enter, pop exit (0 for none).
     */
    fun setAnimations(ft: FragmentTransaction, animations: List<Int>) {
        ft.setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
    }
}
