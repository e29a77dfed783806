package unnamed

import androidx.lifecycle.LifecycleEventObserver

/** Observes every lifecycle event of the owner it is added to. */
typealias EventObserver = LifecycleEventObserver
