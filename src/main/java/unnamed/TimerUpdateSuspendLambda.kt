/*
 * Rebuilds the timer progress state: total from the saved time selection, elapsed from
 * delaySeconds, ticking when no bet is current or forced.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun timerUpdateSuspendLambda(model: InvestmentProgressApi, delaySeconds: Int, forced: Boolean) {
    val min = model.viewModel.minSeconds
    val timeOption = model.viewModel.timeSource.loadTimeSelection()
    // Total in ms, at least minSeconds: min 30 and a selection converting to 10 give 30000.
    val seconds = maxOf(min, AnimationHelper.toSeconds(timeOption.seconds).toInt()) * 1000L

    var repeat = (model.betController as BetController).currentBet() == null || forced

    val elapsedTime = delaySeconds * 1000L

    // Negative elapsed time shows as zero.
    val formattedElapsedTime = ScopeProvider.formatSeconds(if(elapsedTime <0) 0 else elapsedTime)
    model.viewModel.timerState.update { tickdata ->
        ProgressUpdate(
            elapsedTimeMs = delaySeconds * 1000,
            totalTimeMs = seconds.toInt(),
            currentTimeText = formattedElapsedTime,
            isTicking = repeat,
            lastTick = tickdata.lastTick
        )
    }
}
