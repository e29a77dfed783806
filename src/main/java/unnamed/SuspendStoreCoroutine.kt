/*
 * Gets a key first, then suspends for the value, and stores the pair in the given holder.
 */
package unnamed

class SuspendStoreCoroutine(
    private val keySource: PreferenceKeyProvider,
    private val valueProvider: suspend () -> Any?
) {
    suspend operator fun invoke(store: ReadyStateHolder) {
        val key = keySource.getKey()
        val value = valueProvider()
        store.put(key, value)
    }
}
