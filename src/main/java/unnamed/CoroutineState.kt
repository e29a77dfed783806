package unnamed

/** The marker a suspending call returns when it suspended instead of finishing. */
object CoroutineState {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
