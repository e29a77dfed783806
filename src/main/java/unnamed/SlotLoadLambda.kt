/*
 * Loads one slot and counts it down whether or not loading throws; the last one resets onDone.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel

suspend fun slotLoad(slots: Array<Slot>, i: Int, remaining: AtomicInteger, onDone: Channel) {
    try {
        slots[i].load(SlotLoadStep(i, 1, onDone))
    } finally {
        if (remaining.decrementAndGet() == 0) {
            onDone.reset(null)
        }
    }
}
