package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Small flow operators. */
object FlowOperators {
    /** The first value [flow] emits. */
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    /** [flow] without consecutive repeats. */
    @JvmStatic fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
