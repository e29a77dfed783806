/*
 * Wraps a ChartResult transform so its result is marked ready afterwards.
 */
package unnamed

fun setFlag(block: suspend ChartResult.() -> ChartResult): suspend (ChartResult) -> ChartResult =
        { result -> result.block().also { (it as ChartResultImpl).ready.set(true) } }
