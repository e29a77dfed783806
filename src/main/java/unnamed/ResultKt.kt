package unnamed

/** Kotlin callers of kotlin.ResultKt's throwOnFailure/createFailure, which Kotlin code cannot name. */
typealias ResultKt = ResultChecks

/** The receiver-style form of [ResultChecks.throwOnFailure] the Kotlin state machines call. */
fun Any?.throwOnFailure() = ResultChecks.throwOnFailure(this)

/** `Result.throwOnFailure(raw)`, the form some state machines write for kotlin.ResultKt's call. */
fun Result.Companion.throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)

/** kotlin.ResultKt under the names other state machines give it. */
typealias ResultUtils = ResultChecks
typealias RuntimeSupport = ResultChecks
typealias FailureResults = ResultChecks
