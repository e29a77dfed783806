package unnamed

/** Kotlin's map helpers under the name the callers use (kotlin.collections MapsKt). */
object MapUtils {
    /** Initial capacity of a hash map that holds [expectedSize] entries without rehashing. */
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    /** The value under [key]; throws NoSuchElementException when the map has none. */
    fun <K, V> getValue(map: Map<K, V>, key: K): V = map.getValue(key)

    fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
}
