/*
 * Routes callbacks from several interfaces to one object. Each callback casts the captured target
 * and payload to the types it needs, and computeResult and then also branch on kind. Task
 * continuations either chain a service call, drop a registry entry, or record a fetch outcome in
 * storage. A target or payload of the wrong type fails with ClassCastException.
 */
package unnamed

import android.animation.Animator
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.chip.ChipGroup
import com.fensanix.sdk.model.pojo.message.ClientMessage
import java.util.Date

/**
 * Runs one of several callback bodies, selected by [kind], on the captured [target] and [payload].
 */
class CallbackDispatcher(private val kind: Int, private val target: Any, private val payload: Any) :
    Refreshable,
    EventSink,
    ResultProvider,
    ChipCheckListener,
    Continuation<Any, Any> {

    /**
     * Records a fetch outcome. Success stores status -1 and the captured date's millis. A
     * throttled failure records a throttle, and any other failure refreshes storage. A failed task
     * without an exception changes nothing.
     */
    private fun handleFetchTask(task: Task<Any>) {
        val fetcher = target as RemoteConfigFetcher
        val date = payload as Date
        val statusCodes = RemoteConfigFetcher.statusCodes
        if (task.isSuccessful) {
            var storage = fetcher.storage
            // Holding storage.lock serializes this edit with any other code that synchronizes on
            // the same lock.
            synchronized(storage.lock) {
                storage.prefs
                    .edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", date.time)
                    .apply()
            }
        } else {
            var exception = task.exception
            if (exception != null) {
                if (exception is FetchThrottledException) {
                    fetcher.storage.recordThrottle()
                } else {
                    fetcher.storage.refresh()
                }
            }
        }
    }

    /**
     * Ends the captured animator. The operation's toString is evaluated only when FragmentManager
     * logging at level 2 is enabled, and its result is discarded.
     */
    override fun refresh() {
        val animator = target as Animator
        val operation = payload as EffectOperation
        animator.end()
        if (FragmentManager.isLoggingEnabled(2)) {
            operation.toString()
        }
    }

    override fun computeResult(): Any? {
        when (this.kind) {
            1 -> {
                val store = this.target as EventStore
                val iterable = this.payload as Iterable<*>
                val database = store.eventDatabase as EventDatabase
                // The delete runs only when there is at least one id, so an empty iterable touches
                // no rows.
                if (iterable.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventDatabase.joinIds(iterable)
                    database.writableDatabase.compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val store = this.target as EventStore
                val map = this.payload as Map<String, Int>
                // Inserts one EventRecord per map entry, with the Int widened to Long. For
                // example, "a" to 2 inserts key a with count 2.
                for (entry in map.entries) {
                    val count = entry.value.toLong()
                    var reason = PayloadType.INVALID_PAYLOD
                    val key = entry.key
                    val metricsDatabase = store.database as EventDatabase
                    metricsDatabase.insert(EventRecord(key, count, reason))

                }
                return null
            }
        }
    }

    /**
     * Sends the item at the first checked id to the selected agent. first() throws
     * NoSuchElementException on an empty checkedIds. The id is used directly as an index into
     * items, whose element must be a String. Nothing is sent when no agent is selected.
     */
    override fun onChipChecked(group: ChipGroup, checkedIds: ArrayList<*>) {
        val agentTextViewHolder = this.target as AgentTextViewHolder
        val items = this.payload as List<*>
        val type = AgentTextViewHolder.TYPE
        val viewModel = agentTextViewHolder.viewModel
        val firstId = checkedIds.first() as Number
        val message = ClientMessage.ld4eTwWuZGQkWyEqMjj19z.i7DR2rPKAdxv2WrUndDMUXXXlo(items[firstId.toInt()] as String)
        val agent = viewModel.selectedAgent
        if (agent != null) {
            agent.sendMessage(message)
        }
    }

    /**
     * Delivers the same event to target first and then to payload, both treated as EventSinks.
     */
    override fun forwardEvent(event: ConfigStore) {
        (this.target as EventSink).forwardEvent(event)
        (this.payload as EventSink).forwardEvent(event)
    }


    override fun then(task: Task<Any>): Any {
        when (this.kind) {
            4 -> {
                val context = this.target as Context
                val intent = this.payload as Intent
                // Returns the incoming task unless the device is Android O or later and the task's
                // Int result is 402. Only in that case does it chain ensureService with a
                // ResultRetryStrategy and an FcmTokenCallback.
                return if (!PlatformVersion.isAtLeastO() || task.result as Int != 402) {
                    task
                } else IntentHelper.ensureService(context, intent).continueWith(
                    ResultRetryStrategy(8),
                    FcmTokenCallback(0)
                )
            }
            5 -> {
                val registrar = this.target as ExecutorHolder5
                val str = this.payload as String
                // Removal happens while synchronized on the registrar, matching other code that
                // locks it. The incoming task is then returned unchanged.
                synchronized(registrar) { registrar.registry.remove(str) }
                return task
            }
            else -> {
                // Any kind other than 4 or 5 is treated as a remote-config fetch completion.
                handleFetchTask(task)
                return task
            }
        }
    }
}
