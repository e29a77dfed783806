package unnamed

import androidx.lifecycle.LifecycleOwner

/** Something with a lifecycle (an activity, fragment or view lifecycle). */
typealias LifecycleHost = LifecycleOwner
