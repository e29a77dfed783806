package unnamed

/** A store of long values by key ([LongPreferenceStore] keeps them in shared preferences). */
interface LongStore {
    /** Stores [value] under [key]; true when it was written. */
    fun putLong(value: Long, key: String): Boolean

    /** The value stored under [key] (0 when none). */
    fun getLong(key: String): Long
}
