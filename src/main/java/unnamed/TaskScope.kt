package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a launched task runs in (its receiver). */
typealias TaskScope = CoroutineScope
