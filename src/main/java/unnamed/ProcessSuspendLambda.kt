package unnamed

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ProcessSuspendLambda(
    val owner: LanguageConfigLoader,
    completion: Continuation4
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation4, Any?> {
    /**
     * Loads the config, then hands a ConfigLoadLambda to the back-press delegate.
     */
    override fun invokeSuspend(result: Any?): Any? {
        LanguageConfigLoader.load(owner)
        val backPress = owner.settings.backPressDelegate
        backPress.handle(ConfigLoadLambda(owner, 11))
        // Always throws, so this lambda never completes normally.
        throw NothingValueException()
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation4): Any? =
        (create(p1, p2) as ProcessSuspendLambda).invokeSuspend(Unit)

    override fun create(value: Any?, completion: Continuation4): Continuation4 =
        ProcessSuspendLambda(this.owner, completion)
}
