package unnamed

/** A counter shared between a collector and the code that reads it. */
class BatchCounter {
    @JvmField
    var count: Int = 0
}
