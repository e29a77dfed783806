package unnamed

/**
 * A base store for loosely coupled views and actions.
 *
 * Use [updateStateInBackground] to trigger an update on [STATE] from outside the class.
 * Any subscription on the status will receive the new status and react accordingly.
 *
 * @param schedulers the instance of [SchedulerProvider]
 * @param name an arbitrary name for debug purposes
 * @param initialState the initial [BaseStateStore.state]
 */
abstract class BaseStateStore<STATE>(
    schedulers: SchedulerProvider,
    name: String,
    initialState: STATE
) : HandlerExecutorScheduler(schedulers, name) {

    @Volatile
    private var state: STATE = initialState
    private val stateEmitter = MainThreadStateLiveData(state)

    /**
     * Internal method that alters the [state]
     *
     * @param h typically you will only need [Transition.toTransform]
     */
    @Synchronized
    private fun applyTransition(h: Transition<STATE>.() -> Unit) {
        // The transition is built on the state as it stands at this call.
        val transition = Transition(state).apply(h)
        val (isFulfilled, newState) = transition.evaluate()

        // A failed condition yields null, so the state and emitter stay unchanged.
        if (isFulfilled && newState != null) {
            commitState(newState)
        }
    }

    private fun commitState(state: STATE) {
        Logger.info(this, "Update state to $state")
        // The field is set before emitting, so getState already matches what observers receive.
        this.state = state
        stateEmitter.value = state
    }

    fun updateStateInRepositoryThread(delay: Long = 0, handler: Transition<STATE>.() -> Unit) = executeDelayed(delay) {
        applyTransition(handler)
    }

    fun updateStateInBackground(handler: Transition<STATE>.() -> Unit) = executeInBackground {
        applyTransition(handler)
    }

    /** Applies [handler] on the store's worker thread after [delay] ms. */
    fun updateStateDelayed(delay: Long, handler: Transition<STATE>.() -> Unit) =
        updateStateInRepositoryThread(delay, handler)

    /** Applies [handler] on the store's own worker thread, in order with the other updates there. */
    fun updateStateInDispatchingThread(handler: Transition<STATE>.() -> Unit) =
        updateStateInRepositoryThread(0, handler)

    class Transition<STATE>(
        private val state: STATE
    ) {
        private var condition: (STATE.() -> Boolean)? = null
        private var transform: (STATE.() -> STATE)? = null
        private var sideEffect: (STATE.() -> Unit)? = null

        /**
         * Each builder call replaces the previous block of its kind; only the last one counts.
         */
        fun condition(call: STATE.() -> Boolean): Transition<STATE> {
            this.condition = call
            return this
        }

        fun toTransform(call: STATE.() -> STATE): Transition<STATE> {
            this.transform = call
            return this
        }

        fun withSideEffect(call: STATE.() -> Unit): Transition<STATE> {
            this.sideEffect = call
            return this
        }

        /** [condition], [toTransform] and [withSideEffect] for blocks that take the state as their argument. */
        fun filter(call: (STATE) -> Boolean): Transition<STATE> = condition { call(this) }

        fun map(call: (STATE) -> STATE): Transition<STATE> = toTransform { call(this) }

        fun onEach(call: (STATE) -> Unit): Transition<STATE> = withSideEffect { call(this) }

        /** [map] and [withSideEffect] under the names the typing store uses. */
        fun updateState(call: (STATE) -> STATE): Transition<STATE> = map(call)

        fun sideEffect(call: STATE.() -> Unit): Transition<STATE> = withSideEffect(call)

        /** [map] under the name the chat state store uses. */
        fun setState(call: (STATE) -> STATE): Transition<STATE> = map(call)

        fun evaluate(): Pair<Boolean, STATE?> {
            val isFulfilled = condition?.invoke(state) ?: true
            return if (isFulfilled) {
                // An unset condition counts as met; a met condition with no transform throws
                // IllegalArgumentException.
                val newState = requireNotNull(transform) { "You need to implement transform method" }.invoke(state)
                // The side effect receives the new state, before it is committed.
                sideEffect?.invoke(newState)
                Pair(true, newState)
            } else {
                Pair(false, null)
            }
        }
    }

    /** Open so a store whose interface declares getState implements it with this. */
    open fun getState(): STATE = state

    fun currentState(): STATE = state

    /** The state as live data (set on the main thread, posted from others). */
    fun stateLiveData(): MainThreadStateLiveData<STATE> = stateEmitter

    fun createStateLiveData(): MainThreadStateLiveData<STATE> = stateEmitter

    val stateEmitterInternal get() = stateEmitter
}
