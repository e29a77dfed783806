package unnamed

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

abstract class BetDurationUseCase(
    preferencesRepository: PreferencesRepository)
    : Preference2<Int>(preferencesRepository) {

    override val key: PreferenceKey<Int> get() = intPreferencesKey("bet_duration")

    /** The bet duration in seconds, 60 while none is stored. */
    val durationState: Flow<Int>

    init {
        val integer: Int = 60
        // The flow is created once at construction, with 60 passed in.
        val durationFlow = preferencesRepository.write(key, integer)
        durationState = durationFlow.map { it as Int }
    }
}
