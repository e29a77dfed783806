package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class DailyResetLambda(private val viewModel: AppStartupTracker) {
    suspend operator fun invoke() {
        val lastStartTimestamp = viewModel.lastSessionStartTimeMillisUseCase().await()
        // Waits for the first value; the value itself is not used
        viewModel.startupState.readyFlow.await()
        val currentTimestamp = System.currentTimeMillis()

        // Both timestamps use the device's current zone, so a zone change can shift which date
        // each maps to.
        val lastDate = Instant.ofEpochMilli(lastStartTimestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        val currentDate = Instant.ofEpochMilli(currentTimestamp).atZone(ZoneId.systemDefault()).toLocalDate()

        // Comparing full dates treats the same calendar day in different years as a change,
        // for example a start exactly one year earlier.
        if (lastDate != currentDate) {
            viewModel.updateState(viewModel.noRetentionFirstDayExperiment)
        }
    }
}
