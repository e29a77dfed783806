/*
 * Returns a coroutine block that, once launched, shows the given connection error through the
 * coordinator.
 */
package unnamed

import com.api.core.backend.domain.models.resultModels.CommonError
import kotlinx.coroutines.CoroutineScope

internal fun StartupCoordinator.reportConnectionError(error: CommonError): suspend CoroutineScope.() -> Unit = {
    showConnectionError(error)
}
