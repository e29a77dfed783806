package unnamed

import android.content.Intent
import android.os.Bundle
import com.base.feature.app.activities.main.MainActivityOnDestroyObserver
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first

/**
 * Stops the background services when the main activity is destroyed for good (finishing, not
 * recreated): its destroy observer follows the activity's lifecycle.
 */
fun MainActivity.initOnDestroyListener() {
    lifecycle.addObserver(MainActivityOnDestroyObserver(this))
}

/**
 * Restarts the app from [intent] (the launch intent, when the saved state came from another
 * process): the background services stop, the intent opens and this activity finishes
 * (StartActivityContinuation).
 */
suspend fun MainActivity.intentStarter(intent: Intent) {
    CoroutineLauncher.runInContext(EmptyCoroutineContext, StartActivityContinuation(this, intent, null))
}

/**
 * What the activity takes from its saved state: after a language change recreated it, the deep
 * link the earlier activity had open is handled again.
 */
suspend fun MainActivity.restoreSavedState(savedInstanceState: Bundle?) {
    languageChangeContinuation(savedInstanceState, this as DeepLinkHost)
}

/** Sets up the bottom navigation once the activity is ready (bottomNavigationLambda, on this activity). */
suspend fun MainActivity.bottomNavigationLambda() {
    bottomNavigationLambda(this)
}

/**
 * The activity's creation work off the main thread (its onCreate coroutine, on the background
 * pool): the app's locale resolved and applied (ActivityCreateBackgroundTask, the same task
 * onCreate starts; applying the locale again changes nothing).
 */
suspend fun MainActivity.initInBackground() {
    ActivityCreateBackgroundTask(this).run()
}

/**
 * The start's check of the session marker the activity is given (LastSessionStartUseCase, 0
 * before the first session): when none is stored, this session's start is recorded; a later day's
 * start resets it (AppStartupTracker).
 */
suspend fun MainActivity.runStartupChecks() {
    val lastSessionStart = (this as DeepLinkHost).currentUserId
    if (lastSessionStart.startTimeFlow().first() == 0L) lastSessionStart.reset()
}
