package unnamed

/** The device's identifiers sent as sub ids with registration and analytics. */
interface SubIdProvider {
    /** The Android id of the device (per app signing key and user). */
    fun getAndroidId(): String

    /** The advertising id, or null when it cannot be read. Call it off the main thread. */
    fun getAdvertisingId(): String?

    /** The App Set id from Play services, or null when it cannot be read. */
    suspend fun getAppSetId(): String?
}
