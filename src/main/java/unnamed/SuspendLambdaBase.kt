package unnamed

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The running part of the hand-written suspend lambda classes, Kotlin and Java (kotlin's own
 * SuspendLambda cannot be extended from Kotlin code, and its parameterized Function supertype
 * clashes with the raw FunctionN the Java ones implement): a state machine whose invokeSuspend is
 * run with the raw result it is resumed with (a value, or a failure that ResultChecks.throwOnFailure
 * rethrows), returning COROUTINE_SUSPENDED while it waits. When it finishes, its value or exception
 * goes to the completion; completions that are lambdas of this kind are run in the same loop, as
 * kotlin's own continuations do.
 *
 * A suspending call it makes gets the lambda itself as its continuation, and kotlinx.coroutines
 * only intercepts kotlin's own continuation classes; so a resume is dispatched here, to the
 * dispatcher of the lambda's context, where that dispatcher asks for it (a lambda started on the
 * main thread goes on there after a withContext(IO) or a delay).
 */
abstract class SuspendLambdaCore(
    private val arity: Int,
    completion: Continuation<*>?,
) : Continuation<Any?>, Serializable {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    /** Number of arguments the lambda's invoke takes, the continuation included. */
    fun getArity(): Int = arity

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** One step of the state machine: returns its value, or COROUTINE_SUSPENDED while waiting. */
    abstract fun invokeSuspend(result: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        val context = this.context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { run(result) })
        } else {
            run(result)
        }
    }

    private fun run(result: Result<Any?>) {
        var current = this
        var param: Any? = result.fold({ it }, { ResultChecks.createFailure(it) })
        while (true) {
            val completion = current.completion
                ?: throw IllegalStateException("Trying to resume a lambda that has no completion")
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            if (completion is SuspendLambdaCore) {
                current = completion
                param = outcome.fold({ it }, { ResultChecks.createFailure(it) })
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}

/**
 * Base of the suspend lambda classes whose create(...) takes and returns a Continuation<Any?>
 * (the Java ones, and the Kotlin ones that name it this way).
 */
abstract class SuspendLambdaBase(
    arity: Int,
    completion: Continuation<*>?,
) : SuspendLambdaCore(arity, completion) {

    /** A fresh copy for a one-argument start (the continuation only). */
    open fun create(completion: Continuation<Any?>): Continuation<Any?> {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    /** A fresh copy for a start with a receiver or argument. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }
}

/** The suspend lambda base under the name the session, paging and state lambdas give it. */
typealias SuspendBlock = SuspendLambdaBase
