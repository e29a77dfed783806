package unnamed

import java.nio.ByteBuffer

/**
 * Writing state that takes its buffer and following states from the wrapped [initial] state.
 */
class WritingState(val initial: BufferState) : BaseState(initial.tag, initial.bytesRead) {

    /**
     * Buffer, next and error states are read from initial at each call rather than held here.
     */
    override fun getBuffer(): ByteBuffer? {
        return initial.buffer
    }

    override fun getNextState(): BaseState? {
        return initial.next
    }

    override fun getErrorState(): BaseState? {
        return initial.error
    }

    override fun toString(): String {
        return "Writing"
    }
}
