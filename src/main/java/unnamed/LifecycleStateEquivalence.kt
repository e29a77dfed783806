package unnamed

import com.tinder.scarlet.Lifecycle

/**
 * Function object for Logger.isEquivalentTo, usable wherever a two-state predicate is expected.
 */
internal object LifecycleStateEquivalence : (Lifecycle.State, Lifecycle.State) -> kotlin.Boolean,
kotlin.jvm.internal.FunctionReferenceImpl(
    2,
    Logger::class.java,
    "isEquivalentTo",
    "isEquivalentTo(Lcom/tinder/scarlet/Lifecycle\$State;Lcom/tinder/scarlet/Lifecycle\$State;)Z",
    1
) {
    public override fun invoke(p1: Lifecycle.State, p2: Lifecycle.State): Boolean = Logger.isEquivalentTo(p1, p2)
}
