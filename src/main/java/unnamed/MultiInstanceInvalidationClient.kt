/*
 * Ties an invalidation tracker to a multi-instance invalidation service. Construction builds an
 * observer over all table names in the tracker's tableIdLookup, then binds the service through the
 * application context with BIND_AUTO_CREATE. The client id, started flag, service reference and
 * two ServiceTask objects hold the client's state.
 */
package unnamed

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class MultiInstanceInvalidationClient(
    context: Context,
    val name: String,
    serviceIntent: Intent,
    val invalidationTracker: InvalidationTracker,
    val executor: Executor
) {
    var clientId = 0

    val started = AtomicBoolean(false)

    val serviceClient: InvalidationCallbackStub =
        InvalidationCallbackStub(this)

    /**
     * Null until assigned elsewhere; this constructor never sets it.
     */
    var service: MultiInstanceInvalidationService? = null

    val setUpTask: ServiceTask = ServiceTask(this, 0)
    val removeObserverTask: ServiceTask = ServiceTask(this, 1)

    lateinit var observer: Observer2

    init {
        val appContext = context.applicationContext
        val connection = ServiceConnectionDispatcher(this, 0)
        // Observe every table the tracker knows about
        val tableNames = invalidationTracker.tableIdLookup.keys.toTypedArray()
        observer = Observer2(this, tableNames)
        appContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }
}
