/*
 * Two-argument function that tells whether two Scarlet lifecycle states are equivalent, using
 * isEquivalentTo.
 */
package unnamed

import com.tinder.scarlet.Lifecycle.State as LifecycleState

object EquivalenceChecker : Function2<LifecycleState, LifecycleState, Boolean> {
    override fun invoke(p1: LifecycleState, p2: LifecycleState) = p1.isEquivalentTo(p2)
}
