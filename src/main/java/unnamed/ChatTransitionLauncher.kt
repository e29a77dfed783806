/*
 * A view model that keeps an analytics reporter and a screen-to-chat transition provider, and
 * launches a coroutine in its own scope when created.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.api.feature.analytics.reporters.ReporterApi
import kotlinx.coroutines.launch

class ChatTransitionLauncher(
        val reporter: ReporterApi,
        val screenToChatTransitionProvider: ScreenToChatTransitionProvider) : BaseViewModel() {

    init {
        viewModelScope.launch {
        }
    }
}
