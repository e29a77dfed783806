package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs [task] inside the launching coroutine. */
fun runTask(task: SuspendTask): suspend CoroutineScope.() -> Unit = {
    SuspendTask.execute(task)
}
