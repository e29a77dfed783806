/*
 * Calls a wrapped two-argument function; kind 0 returns its result as Result2, any other kind
 * discards it and returns Unit.
 */
package unnamed

class LambdaAdapter(
    val lambda: kotlin.jvm.functions.Function2<Any, Any, Any?>,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any, Any, Any?> {
    override fun invoke(state: Any, value: Any): Any? {
        return when (kind) {
            0 -> {

                // Throws if the result is null or not a Result2.
                val projectToPool: Result2<Any, Any> = lambda(state, value)
                    as Result2<Any, Any>

                projectToPool
            }
            else -> {

                lambda(state, value)

                Unit
            }
        }
    }
}
