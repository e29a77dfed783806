/*
 * Runs settingsService.fetch as a suspendable two-argument function over a CoroutineScope. invoke
 * has create copy the service and sessionManager into a fresh instance holding the scope in
 * result. invokeSuspend then wraps that scope and sessionManager in a TutorialImageBinder, passes
 * it to fetch, and uses label to pick up correctly if fetch suspends.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Suspend lambda that runs settingsService.fetch with a TutorialImageBinder over its scope argument.
class SettingsFetchLambda(
    val settingsService: SettingsService,
    cont: Continuation<Any?>?,
    val sessionManager: OnboardingItemFragment
) : SuspendLambda(2, cont),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                throwOnFailure(result)
                val scope = this.result as CoroutineScope
                val destination = TutorialImageBinder(scope, sessionManager, 0)
                // Set before fetch so a resume after suspension only rethrows any failure and
                // returns Unit.
                label = 1
                if (settingsService.fetch(destination, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                throwOnFailure(result)
            }
            else -> {
                // Reached if invokeSuspend runs on an instance whose label is neither 0 nor 1.
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SettingsFetchLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, cont: Continuation<*>): Continuation<Unit> {
        val newLambda = SettingsFetchLambda(settingsService, cont as Continuation<Any?>, sessionManager)
        newLambda.result = value
        return newLambda
    }

}
