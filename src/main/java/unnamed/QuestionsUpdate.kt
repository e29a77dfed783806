/*
 * Collects the flow into a QuestionsListUpdater built from the given scope, the fragment and the
 * integer 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun updateQuestions(
    scope: CoroutineScope,
    flow: DataFlow,
    updateItem: QuestionsFragment
) {
    flow.collect(
        QuestionsListUpdater(
            scope,
            updateItem,
            0
        )
    )
}
