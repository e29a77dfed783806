package unnamed

import kotlinx.coroutines.flow.StateFlow

class IntReplayFlow(initialValue: Int): AppDataStore<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST), StateFlow<Int> {
	init {
		// Seeds the replay slot, so value and addDelta always find an element to read.
		tryEmit(initialValue)
	}

	fun addDelta(delta: Int) {
		// Reads and emits under one lock so concurrent deltas are not lost.
		synchronized(this) {
			val buffer = this.buffer!!
			// last replayed element of the circular buffer
			tryEmit((buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt() + delta)
		}
	}

	override val value: Int
		get() = synchronized(this) {
			val buffer = this.buffer!!
			// last replayed element of the circular buffer
			(buffer[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)] as Number).toInt()
		}
}
