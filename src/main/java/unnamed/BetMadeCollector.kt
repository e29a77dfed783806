/*
 * Routes values from the bet view model's flows by the collector's id: id 0 cancels the bet job,
 * id 1 treats the value as a connection state and shows a bet notification, and any other id reads
 * the value as a number and runs the bet job with it on the provider's dispatcher. That last path
 * runs only while the app data holds a state that WebSocketStates does not exclude.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collector for the bet view model; [id] selects which flow it handles. */
class BetMadeCollector(
    private val viewModel: BetViewModel,
    private val id: Int,
) : FlowCollector<Any?> {

    /** Shows the "bet made" notification once the connection is open. */
    suspend fun handleState(state: WebSocketState) {
        // Any state other than OPEN returns before the profit text is built.
        if (state != WebSocketState.OPEN) {
            return
        }
        val notificationData = viewModel.buildProfitText()
        val notificationManager = viewModel.notificationManager

        val notification = BetNotification(
            notificationData.title,
            notificationData.description,
            notificationData.iconUrl,
            null,
            notificationManager,
            1
        )

        notificationManager.showNotification(
            notificationManager.context,
            "Bet has been made",
            false,
            notification
        )
    }

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> viewModel.cancelBetJob()
            1 -> handleState(value as WebSocketState)
            else -> {
                val intValue = (value as Number).toInt()
                val state = viewModel.appData.state.value
                // A null state skips the job too, so no bet job starts before the app data has a
                // state.
                if (state != null && !WebSocketStates.isExcluded(state)) {
                    CoroutineLauncher.withContext(
                        DispatcherProvider.dispatcher,
                        BetJobLambda(viewModel, intValue, null)
                    )
                }
            }
        }
    }
}
