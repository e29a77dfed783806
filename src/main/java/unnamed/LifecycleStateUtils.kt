package unnamed

import com.tinder.scarlet.Lifecycle

/**
 * Scarlet's lifecycle states as its registry compares them when it drops repeats: equal, or both
 * stopped (a stop for another reason is no change).
 */
fun Lifecycle.State.isEquivalentTo(other: Lifecycle.State): Boolean =
    this == other || this is Lifecycle.State.Stopped && other is Lifecycle.State.Stopped
