package unnamed

import kotlinx.coroutines.flow.Flow

/** A flow of values of any type; collectors cast what they receive. */
typealias EventSource = Flow<Any?>
