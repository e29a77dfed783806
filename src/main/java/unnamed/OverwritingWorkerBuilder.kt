/*
 * Builds work requests whose inputs are combined by WorkManager's OverwritingInputMerger.
 */
package unnamed

import androidx.work.OverwritingInputMerger

class OverwritingWorkerBuilder(
    workerClass: Class<*>,
) : WorkRequestBuilder(workerClass) {
    init {
        this.workSpec.inputMergerClassName = OverwritingInputMerger::class.java.name
    }
}
