package unnamed

import com.api.core.backend.repositories.app_data.models.EventConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The analytics events the config lists (its "events": name -> active). An event the config marks
 * inactive is not sent to Amplitude; until a config arrives the list is empty (every event active).
 */
class ConfigEventsProvider {
    private val configs = MutableStateFlow<List<EventConfig>>(emptyList())

    val eventConfigs: StateFlow<List<EventConfig>> get() = configs

    fun update(events: List<EventConfig>) {
        configs.value = events
    }
}
