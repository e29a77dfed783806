/*
 * Keeps a nullable Boolean in the preferences repository under a string key and exposes it as a
 * mapped flow.
 */
package unnamed

class NotificationsAvailabilityCache(val preferencesRepository: PreferencesRepository) :
    KeyValueObject<String, Boolean?, Boolean?>(preferencesRepository) {

    /**
     * The cast requires the repository to be a PreferencesRepositoryImpl; any other implementation
     * throws here at construction.
     */
    val flow = MappedFlow((preferencesRepository as PreferencesRepositoryImpl).observe(this, KEY), 18)

    override val key = stringKey("NOTIFICATIONS_AVAILABILITY_CACHED_VALUE")

    override suspend fun readCached(block: (Boolean?) -> Boolean?) =
        executeWith(preferencesRepository) { block(it) }

    companion object {
        @JvmField
        val KEY = NotificationsAvailability.NONE.name
    }
}
