package unnamed

/** Kotlin callers of kotlin.ResultKt's throwOnFailure/createFailure, which Kotlin code cannot name. */
typealias ResultKt = ResultChecks
