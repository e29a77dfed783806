/*
 * Keeps one volatile state slot that is changed only through stateUpdater. The slot is null when
 * free, holds FlowFactory.stateTag once tryLock claims it, and holds a SuspendHolder once lock
 * parks a caller. drainWaiters empties the slot and returns no continuations.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

class SuspendMutex : MutexBase<ValueFlow<*>>() {

    @Volatile
    private var _state: Any? = null

    override fun drainWaiters(flow: ValueFlow<*>): Array<Continuation<Any>> {
        stateUpdater.set(this, null)
        return SlotConstants.EMPTY_ARRAY
    }

    // Parks the continuation in the slot; if the slot no longer holds the pending tag, resumes at once.
    fun lock(continuation: Continuation<Unit>): Any? {
        var installed = true
        val holder = SuspendHolder(1, continuation.intercepted())
        holder.start()
        val pending = FlowFactory.stateTag
        // The loop retries swapping the tag for the holder and stops only when the slot holds
        // something else; the holder is then resumed at once.
        while (true) {
            if (stateUpdater.compareAndSet(this, pending, holder)) {
                break
            }
            if (stateUpdater.get(this) !== pending) {
                installed = false
                break
            }
        }
        if (!installed) {
            holder.resume(Unit)
        }
        val result = holder.result()
        // The caller must pass COROUTINE_SUSPENDED back up to suspend.
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun tryLock(flow: ValueFlow<*>): Boolean {
        when {
            stateUpdater.get(this) != null -> return false
            else -> {
                stateUpdater.set(this, FlowFactory.stateTag)
                return true
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<SuspendMutex, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            SuspendMutex::class.java,
            Any::class.java,
            "_state"
        )
    }
}
