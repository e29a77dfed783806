package unnamed

import androidx.lifecycle.Lifecycle

/** A lifecycle state (CREATED, STARTED, RESUMED...). */
typealias LifecycleStage = Lifecycle.State
