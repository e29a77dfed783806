/*
 * Handles the view-all click: with a connected event channel it sends Unit to totalState;
 * otherwise it opens the knowledge-base URL and only then reports VIEW_ALL_CLICK.
 */
package unnamed

class ViewAllClickLambda(private val viewModel: SupportViewModel) {

    suspend operator fun invoke() {
        val events = viewModel.appData.eventChannel.value
        if (events != null && events.isConnected()) {
            viewModel.appData.totalState.send(Unit)
        } else viewModel.supportCallbacks.openUrl(viewModel.urlsProvider.knowledgeBaseUrl)
            .also { viewModel.reporter.reportEvent(AnalyticsEvent.VIEW_ALL_CLICK, null) }
    }
}
