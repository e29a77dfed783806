/*
 * On each emitted Unit, passes the event to the view model and then hides its settings.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class SettingsStateCollector(private val owner: BaseRegistrationViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        owner.handleEvent()
        owner.settingsVisible.value = false
    }
}
