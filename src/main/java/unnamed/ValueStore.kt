package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Holds a current set of values that can be read or observed. */
interface ValueStore {
    val values: StateFlow<Any?>
}
