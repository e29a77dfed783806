/*
 * Coroutine body that wraps store and repository in a RepositoryBlock and runs it through
 * LifecycleRunner.execute for the given lifecycle owner and state. Each invoke first builds a new
 * instance with create, so the label state is never shared between launches. invokeSuspend then
 * passes the suspension marker upward or returns Unit when it resumes.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleOwner

class SuspendRunLambda(
  val scope: LifecycleOwner,
  val context: LifecycleState,
  val store: Store,
  completion: CoroutineContinuation,
  val repository: Repository,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
  var label = 0

  override fun invokeSuspend(result: Any?): Any? {
    val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED
    // label 0: first run, label 1: resumed after the suspended call
    return when (label) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        val block = RepositoryBlock(store, null, repository)
        // Advancing label first means a resume lands in branch 1, which only checks the result
        // instead of executing the block again.
        label = 1
        if (LifecycleRunner.execute(scope, context, block, this) == coroutineSuspended) {
          return coroutineSuspended
        } else {
          Unit
        }
      }
      1 -> {
        ResultChecks.throwOnFailure(result)
        Unit
      }
      else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
    }
  }

  override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
    return SuspendRunLambda(
      scope,
      context,
      store,
      completion, repository
    )
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return (create(p1 as LaunchScope, p2 as CoroutineContinuation) as SuspendRunLambda).invokeSuspend(Unit)
  }
}
