/*
 * A WorkManager factory that builds LoadExperimentWorker, matched by its fully qualified class
 * name, with a dependency taken from configProvider. Any other class name returns null, so
 * WorkManager can try its other factories.
 */
package unnamed

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.api.feature.experiments.worker.LoadExperimentWorker

internal class LoadExperimentWorkerFactory(
    private val experimentWorkerFactory: ExperimentDependencies
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        return when (workerClassName) {
            // The cast throws ClassCastException when configProvider returns a value of another
            // type.
            LoadExperimentWorker::class.java.name -> LoadExperimentWorker(
                context = appContext,
                params = workerParameters,
                oneSignalTagsForPushesUseCase = experimentWorkerFactory.dependencies.configProvider.get() as OneSignalTagsForPushesUseCase
            )
            else -> null
        }
    }
}
