/*
 * An idle state that takes both fields from the wrapped state and forwards next and previous to
 * it.
 */
package unnamed

class IdleBufferedState(val initial: BufferState) :
    BaseState(initial.stateA, initial.stateB) {
    override val nextState: BaseState
        get() = initial.nextState
    override val previousState: BaseState
        get() = initial.previousState

    override fun toString(): String = "IDLE(with buffer)"
}
