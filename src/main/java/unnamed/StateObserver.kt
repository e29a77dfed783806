/*
 * Stores every connection state but notifies observers only when the tracker allows; the tracker
 * itself is the exposed LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

class StateObserver : ConnectionStateHolder {

    private val stateHolder = StateTracker()

    override fun setState(state: ConnectionState) {

        stateHolder.storeState(state)

        if (stateHolder.shouldNotify()) stateHolder.notifyState(state)
    }

    override val state: LiveData<ConnectionState> get() = stateHolder
}
