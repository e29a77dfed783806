package unnamed

import java.util.Collections

object DirectionUtils {

    // Freezes the builder's backing map and returns the shared empty set when nothing was added
    @JvmStatic
    fun <TFlowType> build(builder: KeyedSetView<TFlowType>): KeyedSetView<TFlowType> {

        // Freezing happens before the size check, so a builder that returns itself is already
        // read-only.
        val map = builder.backing
        map.makeReadOnly()
        map.isReadOnly = true

        val size = map.size
        return when {
            // A non-empty result is the same builder instance. Any empty one becomes the shared
            // EMPTY.
            size > 0 -> builder
            else -> KeyedSetView.EMPTY
        }
    }

    @JvmStatic
    fun singletonSet(element: Any?): Set<Any?> {
        val r: Set<Any?> = Collections.singleton(element)
        return r
    }
}
