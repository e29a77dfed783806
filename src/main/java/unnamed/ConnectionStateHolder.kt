/*
 * Declares observable ConnectionState as LiveData plus setState for supplying new values.
 */
package unnamed

import androidx.lifecycle.LiveData

interface ConnectionStateHolder {
    val state: LiveData<ConnectionState>
    fun setState(state: ConnectionState)
}
