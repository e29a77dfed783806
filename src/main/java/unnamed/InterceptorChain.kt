/*
 * Runs a list of suspending interceptors over one subject, with the cursor index and the subject
 * as mutable state that every call shares. create swaps the subject and continues from the current
 * index, while invoke also rewinds to the first interceptor. Both go through invokeSuspend, which
 * returns the subject at once when the chain is done or otherwise hands off to proceed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class InterceptorChain(
    context: Any,
    val interceptors: List<suspend (InterceptorChain, Any) -> Unit>,
    subject: Any,
    val coroutineContext: CoroutineContext
) : ContinuationImpl(context) {

    var index = 0
    var subject: Any = subject


    override suspend fun create(subject: Any): Any? {
        this.subject = subject
        return this.invokeSuspend()
    }

    override suspend fun invoke(subject: Any): Any? {
        // Rewinding to 0 also reopens a chain that an earlier run left at -1.
        this.index = 0
        this.subject = subject
        return this.invokeSuspend()
    }


    // Runs the remaining interceptors in order; an index of -1 marks the chain as finished.
    suspend fun proceed(): Any? {
        while (true) {
            when {
                index != -1 -> {
                    if (index < this.interceptors.size) {
                        // The index moves on before the call, so an interceptor that calls proceed
                        // again continues with the next one instead of repeating itself.
                        val currentInterceptor = this.interceptors[index++]

                        currentInterceptor.invoke(this, subject)
                    } else {
                        index = -1
                    }
                }

                else -> {
                    return subject
                }
            }
        }
    }


    override suspend fun invokeSuspend(): Any? {
        return if (index >= 0) {
            // With 2 interceptors and index 2, the chain is marked finished and the subject comes
            // back without entering proceed.
            if (index >= this.interceptors.size) {
                index = -1
                subject
            } else {
                proceed()
            }
        } else {
            subject
        }
    }


    override val state: Any
        get() = subject
    override val context: CoroutineContext
        get() = coroutineContext
}
