package unnamed

/** The stack of char buffers PooledStringBuilder hands back for reuse (last in, first out). */
internal typealias CharArrayStack = ArrayDeque<CharArray>

/**
 * kotlinx.serialization's char-array pool: the buffers of finished PooledStringBuilders and how
 * many chars they hold together (JsonPoolSizeHolder.poolSize caps it). Callers lock on the object.
 */
internal object StringBuilderPool {
    val stack = CharArrayStack()
    var size = 0
}
