/*
 * Enqueues and cancels one-time experiment work in a WorkManager, which is lateinit and must be
 * assigned before either call. The experiment's name is the unique work name, so cancelUniqueWork
 * removes what enqueueUniqueWork added.
 */
package unnamed

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.Calendar
import java.util.Collections

abstract class BaseWorkScheduler {
    lateinit var workManager: WorkManager

    abstract fun scheduleWork()

    fun cancelUniqueWork(tagExperimentType: TagExperimentTracker) {
        workManager.cancelUniqueWork(tagExperimentType.experimentName)
    }

    /** Enqueues [request] as the experiment's unique work (kept if one is pending): [enqueueUniqueWork]. */
    fun enqueueExperimentWork(experiment: TagExperimentTracker, request: OneTimeWorkRequest) {
        enqueueUniqueWork(this, experiment, request)
    }

    companion object {
        @JvmStatic
        fun buildExperimentData(feature: BaseTestingFeature): Data {
            val dataBuilder = DataBuilder(0)
            dataBuilder.putValue(feature.featureParams.experiment.experimentName, "experiment_name_param_key")
            return dataBuilder.build()
        }

        @JvmStatic
        fun millisUntilEndOfDay(offsetDays: Int?): Long {
            val currentTimeMillis = System.currentTimeMillis()
            val calendarInstance = Calendar.getInstance()
            calendarInstance.set(Calendar.HOUR_OF_DAY, 23)
            calendarInstance.set(Calendar.MINUTE, 59)
            calendarInstance.set(Calendar.SECOND, 59)
            calendarInstance.set(Calendar.MILLISECOND, 0)
            offsetDays?.let {
                calendarInstance.add(Calendar.DAY_OF_MONTH, it)
            }
            return calendarInstance.timeInMillis - currentTimeMillis
        }

        @JvmStatic
        fun enqueueUniqueWork(scheduler: BaseWorkScheduler, tracker: TagExperimentTracker, request: OneTimeWorkRequest) {
            // KEEP leaves pending work with this name in place and drops the new request.
            scheduler.workManager.enqueueUniqueWork(tracker.experimentName, ExistingWorkPolicy.KEEP, Collections.singletonList(request))
        }
    }
}
