package unnamed

import com.tinder.scarlet.Lifecycle

/**
 * Function object for Lifecycle.State.isEquivalentTo, usable wherever a two-state predicate is expected.
 */
internal object LifecycleStateEquivalence : (Lifecycle.State, Lifecycle.State) -> Any?,
kotlin.jvm.internal.FunctionReferenceImpl(
    2,
    Logger::class.java,
    "isEquivalentTo",
    "isEquivalentTo(Lcom/tinder/scarlet/Lifecycle\$State;Lcom/tinder/scarlet/Lifecycle\$State;)Z",
    1
) {
    public override fun invoke(p1: Lifecycle.State, p2: Lifecycle.State): Boolean = p1.isEquivalentTo(p2)
}
