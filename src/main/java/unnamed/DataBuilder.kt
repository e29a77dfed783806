/*
 * Collects named values into a map and turns them into WorkManager Data. putValue stores null,
 * boxed primitives, strings and their arrays, boxing primitive arrays first. putAll feeds each map
 * entry through putValue, and build wraps the map in Data.
 */
package unnamed

import androidx.work.Data

@Suppress("UNCHECKED_CAST")
class DataBuilder(serviceMethods: MutableMap<String, Any?>) {
    /**
     * The caller's map is kept by reference, not copied, so every put also changes that map.
     */
    val values: MutableMap<String, Any?> = serviceMethods

    // A variant of 2 starts with a small map, any other value with a default-sized one
    constructor(variant: Int) : this(if (variant != 2) HashMap() else HashMap(3))

    fun putValue(value: Any?, name: String) {
        // A null value is stored under the key, replacing any earlier value, rather than removing
        // the key.
        if (value == null) {
            values[name] = null
            return
        }

        // The exact runtime class is matched, so a Short, a Char or a List falls to the else
        // branch and throws.
        val t = value::class.java

        when (t) {
            java.lang.Boolean::class.java,
            java.lang.Byte::class.java,
            java.lang.Integer::class.java,
            java.lang.Long::class.java,
            java.lang.Float::class.java,
            java.lang.Double::class.java,
            String::class.java,
            Array<Boolean>::class.java,
            Array<Byte>::class.java,
            Array<Int>::class.java,
            Array<Long>::class.java,
            Array<Float>::class.java,
            Array<Double>::class.java,
            Array<String>::class.java
            -> this.values[name] = value
            // Primitive arrays are boxed before storing, so intArrayOf(1, 2) is kept as an
            // Array<Int> of 1 and 2.
            BooleanArray::class.java ->
                this.values[name] = (value as BooleanArray).toTypedArray()
            ByteArray::class.java ->
                this.values[name] = (value as ByteArray).toTypedArray()
            IntArray::class.java ->
                this.values[name] = (value as IntArray).toTypedArray()
            LongArray::class.java ->
                this.values[name] = (value as LongArray).toTypedArray()
            FloatArray::class.java ->
                this.values[name] = (value as FloatArray).toTypedArray()
            DoubleArray::class.java ->
                this.values[name] = (value as DoubleArray).toTypedArray()
            else -> throw IllegalArgumentException("Key " + name + "has invalid type " + t)
        }
    }

    inline fun putAll(map: HashMap<*, *>) {
        map.forEach {
            // A non-String key throws ClassCastException, and the entries put before it stay in
            // the map.
            putValue(it.value, it.key as String)
        }
    }

    fun build(): Data {
        val rto = Data(values)
        // The returned bytes are discarded, so the call only makes build fail early when the
        // values cannot be serialized.
        Data.toByteArrayInternal(rto)
        return rto
    }
}
