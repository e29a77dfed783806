package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the ids AppConfigValueSource collects on to the profile's collector, paired with their
 * key as KeyedDataSource.fetchValue pairs them: kind 0 the token id (the device's Android id),
 * kind 1 the account's email.
 */
internal class DeviceIdCollector(
    private val collector: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val key = if (kind == 0) UserProfileKey.TOKEN_ID_KEY else UserProfileKey.EMAIL_KEY
        collector.emit(key to value)
    }
}
