package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope a suspend block of work runs in (its receiver). */
typealias WorkScope = CoroutineScope
