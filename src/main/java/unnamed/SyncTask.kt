/*
 * Runs one of two jobs, chosen by the int passed at construction. Type 0 only raises the priority
 * of the thread that runs it. Any other type runs a sync pass. It clears the next sync time under
 * a lock, then stops early if no registration is returned. Otherwise it prepares three state
 * synchronizers and blocks until a handler puts a result into a one-slot queue. It applies that
 * result when it is a SyncPayload, then syncs all three synchronizers. On both the early and the
 * normal exit of a sync pass, it ends by calling the subclass's onSyncComplete.
 */
package unnamed

import java.util.concurrent.ArrayBlockingQueue

abstract class SyncTask(val taskType: Int) : java.lang.Runnable {

    override fun run() {
        // Type 0 only raises the priority of the running thread; any other type runs a sync pass
        when (taskType) {
            0 -> {
                val currentThread = Thread.currentThread()
                // This affects whichever thread calls run(), for example a pooled worker, and the
                // raised priority stays on that thread for any later work it does.
                currentThread.priority = Thread.MAX_PRIORITY
            }
            else -> {
                synchronized(SyncMonitor.lock) {
                    // The write is made while holding SyncMonitor.lock, so other code that reads
                    // the schedule under the same lock sees the zero.
                    SyncSchedule.getInstance().nextSyncTime = 0L
                }
                val registration = com.onesignal.hLUgL0it0vwG4LXqz.pJpzcw1fimz1h63ACitxOBDfnp1d()
                if (registration == null) {
                    // A pass that stops early still calls onSyncComplete, so subclasses are
                    // notified in both cases.
                    onSyncComplete()
                    return
                }
                com.onesignal.hLUgL0it0vwG4LXqz.qWAqGE7sU471bnrXFCCar4jD3G2k =
                    com.onesignal.hLUgL0it0vwG4LXqz.bw49AwwG6dzDQ43XkX()
                // All three synchronizers are prepared before the request is sent. Their
                // syncState(true) calls come only after the queue wait has ended.
                StateSynchronizers.primarySynchronizer().prepareSync()
                StateSynchronizers.secondarySynchronizer().prepareSync()
                StateSynchronizers.tertiarySynchronizer().prepareSync()
                try {
                    // With capacity 1, take() blocks this thread until the handler puts a value,
                    // and it waits indefinitely if no value ever arrives.
                    val blockingQueue = ArrayBlockingQueue<Any>(1)
                    val handler = QueueResultHandler(blockingQueue)
                    com.onesignal.RZON8ipdR3WZBpRAixk.qWAqGE7sU471bnrXFCCar4jD3G2k(
                        com.onesignal.hLUgL0it0vwG4LXqz.LsU0oTJ9nJ3gNEUEfNFUqTwknGI,
                        false,
                        false,
                        handler
                    )
                    val take = blockingQueue.take()
                    // Any result that is not a SyncPayload is taken off the queue and dropped.
                    if (take is SyncPayload) {
                        StateSynchronizers.applyPayload(take)
                    }
                } catch (e: InterruptedException) {
                    // An interrupt only prints the stack trace, and the pass continues to
                    // syncState without applying a payload.
                    e.printStackTrace()
                }
                StateSynchronizers.primarySynchronizer().syncState(true)
                StateSynchronizers.secondarySynchronizer().syncState(true)
                StateSynchronizers.tertiarySynchronizer().syncState(true)
                val controller = com.onesignal.hLUgL0it0vwG4LXqz.gGyEQjd9XSsgFUDc()
                if (!com.onesignal.hLUgL0it0vwG4LXqz.DdxAW9gXcAgDW8dIZ6547YcMwq7a) {
                    val maxAttempts =
                        (controller.bw49AwwG6dzDQ43XkX as CounterProvider).getCounter()
                    // Uses >=, so with a limit of 3, a value of 3 or 4 triggers the call and a
                    // value of 2 does not.
                    if (maxAttempts.qWAqGE7sU471bnrXFCCar4jD3G2k() >= maxAttempts.qtsySDbD5lyww7gYP1pQ60q) {
                        maxAttempts.nRfzMOEHwTyNEIaYApZIxIqdOtE()
                    }
                }
                onSyncComplete()
            }
        }
    }

    abstract fun onSyncComplete()
}
