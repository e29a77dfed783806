/*
 * Suspending handler of T values, identified by a key of type K.
 */
package unnamed

interface KeyedHandler<out K, in T> {
    suspend fun handle(data: T)

    val key: K
}
