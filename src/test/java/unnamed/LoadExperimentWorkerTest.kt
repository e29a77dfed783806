package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.api.feature.experiments.worker.LoadExperimentWorker
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The push experiments' work (LoadExperimentWorker) run by WorkManager: it sends the
 * experiments' OneSignal tags and succeeds; when sending fails the work fails and is not retried.
 */
@RunWith(RobolectricTestRunner::class)
class LoadExperimentWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sent = AtomicInteger()
    @Volatile private var sendFails = false

    private val tags = object : OneSignalTagsForPushesUseCase {
        override suspend fun handleExperimentTrigger(experiment: Experiment) = Unit
        override suspend fun execute() {
            sent.incrementAndGet()
            if (sendFails) throw IllegalStateException("OneSignal did not take the tags")
        }
    }

    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // The app's worker factory hands the worker its tag sender, as WorkManager creates it.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                if (workerClassName == LoadExperimentWorker::class.java.name) LoadExperimentWorker(appContext, workerParameters, tags) else null
        }
        // Robolectric's parse of the manifest leaves the application's process name unset when the
        // application has meta-data (the push handler's); WorkManager then takes this process for a
        // secondary one and schedules nothing. On a device it is the package name.
        context.applicationInfo.processName = context.packageName
        val executor = Executors.newSingleThreadExecutor()
        // (its own instance: the app's start may have made WorkManager's, with the app's factory)
        WorkManagerImpl.setDelegate(WorkManagerImpl(
            context, Configuration.Builder().setWorkerFactory(factory).setExecutor(executor).setTaskExecutor(executor).build(),
            WorkManagerTaskExecutor(executor),
        ))
        workManager = WorkManager.getInstance(context)
    }

    @After
    fun tearDown() {
        // The instance is process-wide: a later test class initialises its own.
        WorkManagerImpl.setDelegate(null)
    }

    /** Both runs under one WorkManager (its instance is process-wide). */
    @Test
    fun theWorkSendsTheTagsAndAFailedSendFailsItWithoutARetry() {
        val ok = run(OneTimeWorkRequest.Builder(LoadExperimentWorker::class.java).addTag("first_hour").build())
        assertEquals(WorkInfo.State.SUCCEEDED, ok.state)
        assertEquals(1, sent.get())

        sendFails = true
        val failed = run(OneTimeWorkRequest.Builder(LoadExperimentWorker::class.java).addTag("zero_day").build())
        assertEquals(WorkInfo.State.FAILED, failed.state)
        assertEquals(2, sent.get())
    }

    private fun run(request: OneTimeWorkRequest): WorkInfo {
        workManager.enqueue(request)
        return awaitValue("work ${request.id}") { workManager.getWorkInfoById(request.id).get()?.takeIf { it.state.isFinished } }
    }
}
