package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Abstract [SharedFlow][kotlinx.coroutines.flow.SharedFlow] slots.
 */
internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    protected var slots: Array<S?>? = null // allocated when needed

    /**
     * Number of allocated (taken or enqueued) slots.
     */
    protected var numberOfSlots = 0 // number of allocated (!free) slots

    private var subscriptionCount: IntReplayFlow? = null // lazily created subscriber counter

    /**
     * Index to start the next free-slot search from.
     */
    private var searchIndex = 0

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(): Array<S?>

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: AbstractSharedFlowSlot<*>) {
        val subscriptionCounter: IntReplayFlow?
        val toResume: Array<Continuation<Unit>?>
        // The counter and waiters are captured under the lock, but continuations are resumed and
        // the count updated only after it is released.
        synchronized(this) {
            numberOfSlots--
            if(numberOfSlots == 0) searchIndex = 0
            subscriptionCounter = subscriptionCount // read under lock
            toResume = (slot as AbstractSharedFlowSlot<Any>).takeWaiters(this)
        }
        toResume.indices.forEach { index ->
            toResume[index]?.let {
                it.resume(Unit)
            }
        }
        subscriptionCounter?.addDelta(-1)

    }

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        val subscriptionCountOut: IntReplayFlow?
        val slot = synchronized(this) {
            // read the slots array under the lock
            var slotsOut = slots
            if (slotsOut == null) {
                slotsOut = createSlotArray().also { slots = it }
            } else if (numberOfSlots >= slotsOut.size) {
                // Doubling whenever every slot is taken guarantees a free entry below. For
                // example, 4 taken slots grow to 8, and the new null entries are filled by
                // createSlot.
                slotsOut = slotsOut.copyOf(slotsOut.size * 2).also { slots = it } // grow when all slots are allocated
            }
            // find empty slot
            var index = searchIndex // start with last search index
            var slot: S
            // Wraps to 0 at the end of the array, so the loop scans every entry starting from
            // searchIndex.
            do {
                slot = slotsOut[index] ?: createSlot().also { slotsOut[index] = it }
                ++index
                if (index >= slotsOut.size) index = 0
                // Q: are we done? A: Try to allocate this slot (it might have been taken)
            } while (!(slot as AbstractSharedFlowSlot<Any>).tryAllocate(this))
            searchIndex = index // start from the next one on the next search
            numberOfSlots++
            subscriptionCountOut = subscriptionCount // retrieve under this lock
            slot
        }
        // Applied outside the lock, mirroring freeSlot.
        subscriptionCountOut?.addDelta(1)
        return slot
    }

    val subscribersTotal: IntReplayFlow
        get() = synchronized(this) {
            // Starts at the current numberOfSlots; later allocate and free calls adjust it by plus
            // or minus 1.
            subscriptionCount ?: IntReplayFlow(numberOfSlots).also {
                subscriptionCount = it
            }
        }
}
