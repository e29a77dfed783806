package unnamed

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

open class BetDurationUseCase(
    preferencesRepository: PreferencesRepository)
    : PreferenceUseCase<Int>(preferencesRepository) {

    override val key: PreferenceKey<Int> get() = intPreferencesKey("bet_duration")

    /** The bet duration in seconds, 60 while none is stored. */
    val durationState: Flow<Int>

    init {
        val integer: Int = 60
        // The flow is created once at construction, with 60 passed in.
        val durationFlow = preferencesRepository.write(key, integer)
        durationState = durationFlow.map { it as Int }
    }

    /** The bet duration as a [Duration]. */
    val state: Flow<Duration> get() = durationState.map { it.seconds }

    /** Stores the duration the event carries: null is the default, 60 seconds. */
    suspend fun dispatch(event: BetDurationEvent) {
        save((event.duration ?: 60.seconds).inWholeSeconds.toInt())
    }
}
