/*
 * Coroutine body that fetches the avatar URL and appends it to a shared list when it is non-empty.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.coroutines.Continuation

class StringListCollector(val source: CurrentAvatarUrlFlowSource, val results: MutableList<String>, completion: Continuation<Any?>?) :
    SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh copy through create and runs it at once.
        return (create(p1, p2 as Continuation<Any?>) as StringListCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        val sequence = source.avatarUrlUseCase.fetchAvatarUrl()
        if (sequence.length > 0) {
            this.results.add(sequence)
        }
        return Unit!!
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // The copy shares source and results, so every run appends to the same list.
        return StringListCollector(source, results, completion)
    }
}
