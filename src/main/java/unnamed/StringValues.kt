/*
 * Builds a case-insensitive copy of a name-to-values map once in init. All lookups, iteration,
 * equality and hashing then read that copy through final overrides, so subclasses cannot change
 * this behaviour.
 */
package unnamed

import java.util.Collections
import io.ktor.util.CaseInsensitiveMap
import io.ktor.util.StringValues

/**
 * Read-only [StringValues] backed by a copy of the given values.
 */
abstract class CaseInsensitiveStringValues(values: Map<String, List<String>>) : StringValues {
    final override val caseInsensitiveName: Boolean = true

    /**
     * String values map.
     */
    val values: Map<String, List<String>>

    init {
        // Names that differ only in case share one entry, so for "Accept" followed by "accept" the
        // second list replaces the first.
        val map = CaseInsensitiveMap<List<String>>()
        for ((key, value) in values) {
            val size = value.size
            // Each list is copied element by element, so later changes to the caller's lists do
            // not show up here.
            val list = ArrayList<String>(size)
            for (i in 0 until size) {
                list.add(value[i])
            }
            map[key] = list
        }
        this.values = map
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValues) return false
        // A case-sensitive StringValues is never equal to this one, even when it holds the same
        // entries.
        if (caseInsensitiveName != other.caseInsensitiveName) return false
        return entries() == other.entries()
    }

    /**
     * The flag is mixed into the hash so that it stays consistent with equals, which also compares
     * the flag.
     */
    final override fun hashCode(): Int = entries().hashCode() + caseInsensitiveName.hashCode() * 31 * 31

    final override fun forEach(body: (String, List<String>) -> Unit) {
        for ((key, value) in values) {
            body(key, value)
        }
    }

    final override fun names(): Set<String> = Collections.unmodifiableSet(values.keys)

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    final override fun get(name: String): String? = values[name]?.firstOrNull()

    /** All values of the name, or null when absent. */
    final override fun getAll(name: String): List<String>? = values[name]

    final override fun entries(): Set<Map.Entry<String, List<String>>> = Collections.unmodifiableSet(values.entries)

    final override fun isEmpty(): Boolean = values.isEmpty()
}
