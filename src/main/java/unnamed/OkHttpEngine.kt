/*
 * Holds a coroutine context built from itself at construction, and on close shuts down the job
 * found in that context, only once.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.atomicfu.atomic

abstract class OkHttpEngine : wldfxlDMm7aycurI {
    val engineName: String = "ktor-okhttp"

    private val closed = atomic(false)
    val contextHolder: pDUhY7DT2sq0q7d2O9Omvw39 =
        I7OHG6HLQUN813j.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(Ii8VlpI8AWUPcZtTdGAnuNk(this))

    public override fun dkKjQUo6srOyubUL(): Set<*> = cdeowzM5Ds6mEjfYLUtHP9DDg2.DdxAW9gXcAgDW8dIZ6547YcMwq7a

    public override fun qtsySDbD5lyww7gYP1pQ60q(): CoroutineContext = contextHolder.value as CoroutineContext

    /**
     * Close the http client.
     */
    public override fun close() {
        // compareAndSet lets only the first close call go on; repeated or concurrent calls return
        // at once.
        if (!closed.compareAndSet(expect = false, update = true)) return
        // If the context has no element of the expected type under that key, close stops here.
        val job = qtsySDbD5lyww7gYP1pQ60q()[a5LIAA8uoSLDeCUQn3dqi1wLW2.amwkHMuGdp] as? JvHUjRHxB84DFTUB1YkP4 ?: return

        (job as vuV4NP8Fu8rcoS7inGHS6AyJr8wSt).W8cw94I6FlXPBQ0iZBfra8RqO()
        (job as ByrjD4l5FD7oAylcEBnIHzqtoc).FvUObvpS7y0xvNaNmXp(jz1rX5Rzxp3qKPdIcPai1FZiK9O(this, 0))
    }
}
