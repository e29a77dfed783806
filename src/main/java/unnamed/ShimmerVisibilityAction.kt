/*
 * Flow collector that pushes each emitted value into UI owned by a ContextHolder, choosing the
 * target by the branch fixed at construction.
 */
package unnamed

import androidx.core.view.isGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ShimmerVisibilityAction(
    scope: CoroutineScope,
    val owner: ContextHolder,
    val branch: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Branch 0 receives the message list, any other branch the loading flag
        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<Message>
                owner.messagesPresenter.submit(messages)
            }
            else -> {
                val showShimmer = value as Boolean
                // Showing applies at once but hiding waits 500 ms, so after true then false the
                // shimmer stays visible about half a second.
                val delay = if (showShimmer) 0L else 500L

                with(owner.binding().categoriesListShimmer) {
                    postDelayed({
                        isGone = !showShimmer
                    }, delay)
                }
            }
        }
    }
}
