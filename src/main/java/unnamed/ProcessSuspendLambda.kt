/*
 * Coroutine body that loads the language config for its owner, then hands a config-load callback
 * to the owner's back-press delegate. create copies the owner into a new instance for each run.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProcessSuspendLambda(
    val owner: LanguageConfigLoader,
    completion: Continuation<Any?>
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invokeSuspend(result: Any?): Any? {
        LanguageConfigLoader.load(owner)
        val backPress = owner.settings.backPressDelegate
        backPress.handle(ConfigLoadLambda(owner, 11))
        throw NothingValueException()
    }

    /**
     * Builds a fresh instance bound to p2 and runs its body at once; create does not keep p1.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ProcessSuspendLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ProcessSuspendLambda(this.owner, completion)
}
