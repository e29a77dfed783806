/*
 * Handles a click on a popular support question. When the event channel reports no connectivity,
 * it only sends to totalState. Otherwise it opens the base URL joined with the question URL and
 * reports the item type and position.
 */
package unnamed

import com.api.core.backend.repositories.support.models.common.CommonPopularQuestionItem
import unnamed.GeneralUtils.concatStrings

internal class PopularQuestionClickLambda(
    private val viewModel: SupportViewModel,
    private val item: CommonPopularQuestionItem,
    private val position: Int,
)
{
    suspend fun run()
    {
        with(viewModel) {
            if (appData.eventChannel.value?.isNoConnectivity() == true) {
                appData.totalState.send(Unit)
            } else {
                supportCallbacks.openUrl(concatStrings(urlsProvider.baseUrl, item.questionUrl))
                reporter.report(AnalyticsEvent.POPULAR_QUESTION_CLICK, PopularQuestionPayload(item.type, position))
            }
        }
    }
}
