/*
 * Wraps one user-profile value as a keyed data source. Each constructor fixes a kind number, a key
 * or version provider, and the flow that yields the value. Both the key getter and fetchValue
 * branch on that kind: key casts provider back to a UserProfileKey for kinds 0 to 3, and
 * fetchValue lets kinds 2 and 3 collect the flow themselves.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class AppConfigValueSource : KeyedDataSource {
    /**
     * The first constructor stores the caller's kind unchanged; the others fix it at 0, 2 or 4.
     */
    val getSource: Int
    val provider: Any
    val deviceProvider: Flow<*>

    constructor(appData: AppDataRepository, kind: Int) {
        this.getSource = kind
        // Any kind other than 3 picks the platform id, so kind 1 gives PLATFORM_ID_KEY with
        // session ids and kind 3 gives EMAIL_KEY with session emails.
        if (kind != 3) {
            this.provider = UserProfileKey.PLATFORM_ID_KEY
            // filterNotNull drops null sessions, so the flow emits only while a session exists.
            this.deviceProvider = appData.sessionFlow.filterNotNull().map { it.id }
        } else {
            this.provider = UserProfileKey.EMAIL_KEY
            this.deviceProvider = appData.sessionFlow.filterNotNull().map { it.email }
        }
    }

    constructor(applicationVersionProvider: ApplicationVersionProvider) {
        this.getSource = 4
        this.provider = applicationVersionProvider
        this.deviceProvider = FlowBuilder<String> { emit(applicationVersionProvider.versionName) }
    }

    constructor(firebaseAppInstanceIdUseCase: LastFirebaseInstanceIdPreference) {
        this.getSource = 0
        this.provider = UserProfileKey.FIREBASE_ID_KEY
        this.deviceProvider = firebaseAppInstanceIdUseCase.flow()
    }

    constructor(subIdProvider: SubIdProvider) {
        this.getSource = 2
        this.provider = UserProfileKey.TOKEN_ID_KEY
        // subIdProvider must also implement DeviceIdentifierProvider, or this cast throws during
        // construction. The Android id is read once, here, and becomes the state flow's fixed
        // value.
        this.deviceProvider = MutableStateFlow((subIdProvider as DeviceIdentifierProvider).getAndroidId())
    }

    /**
     * Kinds 0 to 3 store a UserProfileKey in provider; kind 4 stores the version component, so it
     * returns a fixed key instead of casting.
     */
    override val key: UserProfileKey get() {
        return when (this.getSource) {
            0, 1, 2, 3 -> this.provider as UserProfileKey
            4 -> UserProfileKey.VERSION_KEY
            else -> UserProfileKey.VERSION_KEY
        }
    }

    override suspend fun fetchValue(dataCollector: DataCollector) {
        // Kinds 2 and 3 collect the device flow directly, differing only in the collector's second
        // argument; the rest use the interface's default fetch.
        when (this.getSource) {
            0, 1 -> super.fetchValue(dataCollector)
            2 -> this.deviceProvider.collect(DeviceIdCollector(dataCollector, 0))
            3 -> this.deviceProvider.collect(DeviceIdCollector(dataCollector, 1))
            4 -> super.fetchValue(dataCollector)
            else -> super.fetchValue(dataCollector)
        }
    }

    /**
     * Returns the same flow that the constructor chose, never a new one.
     */
    override val delegate: Flow<*> get() {
        return this.deviceProvider
    }
}
