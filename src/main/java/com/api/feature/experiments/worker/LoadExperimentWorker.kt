/*
 * Runs the injected push-tags use case as a WorkManager coroutine job on the IO dispatcher. The
 * constructor takes the use case, so a custom worker factory has to supply it.
 */
package com.api.feature.experiments.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.AppDispatchers
import unnamed.OneSignalTagsForPushesUseCase
import kotlinx.coroutines.withContext

class LoadExperimentWorker(
    context: Context,
    params: WorkerParameters,
    private val oneSignalTagsForPushesUseCase: OneSignalTagsForPushesUseCase
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = withContext(AppDispatchers.IO) {
        // Any exception from execute becomes Result.failure, so WorkManager does not retry. The
        // returned value is ignored on success.
        return@withContext runCatching {
            oneSignalTagsForPushesUseCase.execute()
        }.fold(
            onSuccess = {
                Result.success()
            },
            onFailure = {
                Result.failure()
            }
        )
    }
}
