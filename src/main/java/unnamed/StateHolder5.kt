package unnamed

import androidx.lifecycle.LiveData

interface StateHolder5 {
    /**
     * Observers read state here; changes go only through setState.
     */
    val state: LiveData<ConnectionState>
    fun setState(state: ConnectionState)
}
