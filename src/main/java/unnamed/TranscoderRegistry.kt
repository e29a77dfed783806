/*
 * Keeps a list of either transcoder entries, looked up by data and resource class, or ordered
 * entries held sorted by spec order. Both lookups check for a direct fit first and then scan in
 * list order, so earlier entries win; kind sets the starting list and what toString prints.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

@Suppress("UNCHECKED_CAST")
class TranscoderRegistry {
    val kind: Int
    var entries: MutableList<Any?>?

    constructor(streamAdapterFactories: MutableList<Any?>) {
        // Kind 5 holds a reference to the caller's list itself, so later changes through either
        // side are shared.
        kind = 5
        entries = streamAdapterFactories
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 starts with no list; add and addAll create one when it is first needed.
        entries = when (kind) {
            1 -> CopyOnWriteArrayList()
            2 -> ArrayList()
            3 -> ArrayList()
            4 -> null
            6 -> ArrayList()
            else -> ArrayList()
        }
    }

    @Synchronized
    fun getTranscodeClasses(
        dataClass: Class<*>,
        resourceClass: Class<*>
    ): ArrayList<Class<*>> {
        val transcodeClasses = ArrayList<Class<*>>()
        // Example: data String with resource CharSequence returns just [CharSequence] without
        // scanning entries.
        if (resourceClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(resourceClass)
            return transcodeClasses
        }

        for (entry in entries as List<TranscoderEntry<*, *>>) {
            // An entry matches when its source accepts dataClass and its target fits
            // resourceClass; contains drops repeated targets but keeps first-seen order.
            if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass)
                && !transcodeClasses.contains(entry.toClass)
            ) {
                transcodeClasses.add(entry.toClass)
            }
        }
        return transcodeClasses
    }

    fun addAll(other: TranscoderRegistry) {
        if (other.entries == null) {
            return
        }
        // Each copied entry still goes through add, so the merged list stays sorted.
        if (entries == null) {
            entries = ArrayList(other.entries!!.size)
        }
        for (entry in other.entries as List<OrderedEntry>) {
            add(entry)
        }
    }

    @Synchronized
    fun getTranscoder(
        dataClass: Class<*>,
        resourceClass: Class<*>
    ): Transcoder<*, *> {
        if (resourceClass.isAssignableFrom(dataClass)) {
            return IdentityTranscoder.instance
        }

        for (entry in entries as List<TranscoderEntry<*, *>>) {
            if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder
            }
        }

        throw IllegalArgumentException("No transcoder registered to transcode from $dataClass to $resourceClass")
    }

    // Keeps the list sorted by ascending order; equal orders keep their insertion order
    @Synchronized
    fun add(entry: OrderedEntry) {
        if (entries == null) {
            entries = ArrayList()
        }
        // Example: with orders [1, 3, 3], a new 3 passes both 3s and is appended, while a new 2 is
        // inserted at index 1.
        for (i in 0 until entries!!.size) {
            if ((entries!![i] as OrderedEntry).spec.order > entry.spec.order) {
                entries!!.add(i, entry)
                return
            }
        }
        entries!!.add(entry)
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                val s: String
                // With no list the result is an empty string; otherwise each entry is followed by
                // a newline.
                if (entries == null) {
                    s = ""
                } else {
                    val builder = StringBuilder()
                    for (entry in entries as List<OrderedEntry>) {
                        builder.append(entry.toString())
                        builder.append('\n')
                    }
                    s = builder.toString()
                }
                return s
            }

            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun visitEntries(list: List<*>) {
            // An empty list returns with no effect; otherwise only the first element reaches
            // EntryChecks.check before the throw.
            val iterator = list.iterator()
            // Any element ends in an exception
            if (iterator.hasNext()) {
                EntryChecks.check(iterator.next())
                throw NullPointerException()
            }
        }
    }
}
