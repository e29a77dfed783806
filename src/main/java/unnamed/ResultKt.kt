package unnamed

/** Kotlin callers of kotlin.ResultKt's throwOnFailure/createFailure, which Kotlin code cannot name. */
typealias ResultKt = ResultChecks

/** The receiver-style form of [ResultChecks.throwOnFailure] the Kotlin state machines call. */
fun Any?.throwOnFailure() = ResultChecks.throwOnFailure(this)
