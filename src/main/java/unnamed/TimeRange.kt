package unnamed

/** A span of time in epoch seconds, both ends included (an asset's trading window, a chart range). */
data class TimeRange(
    val startTime: Long,
    val endTime: Long,
) {
    val start: Long get() = startTime
    val end: Long get() = endTime
}
