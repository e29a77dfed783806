package unnamed

/**
 * The marker a suspending call returns when it suspended instead of producing a value, for the
 * Kotlin state machines that compare against it (Java ones use CoroutineSingletons directly).
 */
object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlin's internal CoroutineSingletons, for the Kotlin state machines that compare against its marker. */
typealias CoroutineSingletons = SuspendMarker
typealias CoroutineMarkers = SuspendMarker
typealias CoroutineMarker = SuspendMarker
