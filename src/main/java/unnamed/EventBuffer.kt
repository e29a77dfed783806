/*
 * Buffers events in a queue capped at 512; once full, enqueue silently drops new events.
 */
package unnamed

import java.util.concurrent.ArrayBlockingQueue

class EventBuffer(channel: Channel2) {
    val lock: Any = Any()
    val queue: ArrayBlockingQueue<Event> = ArrayBlockingQueue<Event>(512)

    fun enqueue(event: Event) {
        synchronized(lock) {
            this.queue.offer(event)
        }
    }
}
