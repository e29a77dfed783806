/*
 * Adds a fragment to a container only when the container holds no fragment, tagging it with its
 * canonical class name. It then suspends until the fragment's readyFlow emits true. If the
 * container is already occupied, it returns at once without waiting.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.first

// class: FragmentIfAbsentAdder
class FragmentIfAbsentAdder : FragmentOperation {
    override suspend fun addFragmentIfAbsent(
        fragment: FlowFragment,
        containerId: Int,
        fragmentManager: FragmentManager
    ) {
        val existingFragment = fragmentManager.findFragmentById(containerId)
        val shouldAdd = existingFragment == null

        if (shouldAdd) {
            // commitNowAllowingStateLoss applies the add synchronously, even after state is saved.
            fragmentManager.beginTransaction()
                .add(containerId, fragment, fragment.javaClass.canonicalName)
                .commitNowAllowingStateLoss()
        }

        // Wait for the newly added fragment before returning.
        if (shouldAdd) {
            fragment.readyFlow.first { it }
        }
    }
}
