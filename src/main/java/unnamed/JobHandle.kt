package unnamed

import kotlinx.coroutines.Job

/** The handle of launched work: cancel it or wait for it. */
typealias JobHandle = Job
