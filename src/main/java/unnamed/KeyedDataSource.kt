package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One field of the user profile: the profile key it fills and the flow of its values.
 * The profile's sources (ServiceFactory3 12-27 and their kin) each name one key; fetching a
 * source hands every value its flow gives to the collector, paired with that key.
 */
interface KeyedDataSource {
    val key: UserProfileKey
    val delegate: Flow<*>

    /** Collects [delegate] and emits each value as (key, value) to [collector]. */
    suspend fun fetchValue(collector: FlowCollector<Any?>) {
        delegate.collect { collector.emit(key to it) }
    }
}
