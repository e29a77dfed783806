package unnamed

import androidx.lifecycle.LifecycleOwner

/** Something with a lifecycle, whose state gates the work run for it. */
typealias StateOwner = LifecycleOwner
