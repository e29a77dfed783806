package unnamed

import androidx.fragment.app.FragmentManager

/**
 * Puts a screen part's fragment into its container (FragmentIfAbsentAdder: only while the
 * container holds none, then waits until the fragment is ready). The part routers and the support
 * screen hand their parts to it.
 */
interface FragmentOperation {
    suspend fun addFragmentIfAbsent(fragment: FlowFragment, containerId: Int, fragmentManager: FragmentManager)
}
