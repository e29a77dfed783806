/*
 * Builds login, registration and app-version events as JSON and passes each to the reporter under
 * the name "login", "register" or "version". Each method takes the current value of its flows with
 * first() before building an event. Registration is skipped when the activation state is a
 * JsonObjectType or the user id is already among the sent ids. The id is added to the sent ids
 * only after the report call.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser
import com.api.feature.analytics.reporters.ReporterApi
import com.base.core.backend.modelsOurSideRequest.events.EventAppVersionRequest
import com.base.core.backend.modelsOurSideRequest.events.EventLoginRequest
import com.base.core.backend.modelsOurSideRequest.events.EventRegRequest
import kotlinx.coroutines.flow.first

class SessionEventReporter(
    private val appDataRepository: AppDataRepository,
    private val reporter: ReporterApi,
    private val updatesManager: AppUpdatesManagerImpl,
    private val activationStateProvider: ActivationStateProvider,
    private val sentToMarketingIdsUseCase: SentToMarketingIdsUseCase
) {
    suspend fun reportLogin() {
        // The session must hold a CommonUser, because a hard cast of null or of another type
        // throws.
        val user = appDataRepository.sessionFlow.first() as CommonUser
        val event = EventLoginRequest(
            platformId = user.id,
            email = appDataRepository.sessionFlow.value?.email.toString()
        ).toJson()
        reporter.report("login", event)
    }

    suspend fun reportRegistration() {
        val user = appDataRepository.sessionFlow.first() as CommonUser
        // Only works with ActivationStateProviderImpl, because any other provider makes the cast
        // throw.
        val activationState = (activationStateProvider as ActivationStateProviderImpl).activationState.first()
        if (activationState is JsonObjectType) {
            return
        }

        val sentToMarketingIds = sentToMarketingIdsUseCase.getSentIds().first()
        if (sentToMarketingIds.contains(user.id.toString())) {
            // Не отправляем повторно
            return
        }
        val event = EventRegRequest(
            platformId = user.id,
            email = user.email,
        ).toJson()
        reporter.report("register", event)
        // The id is recorded as a string, matching the contains check above.
        sentToMarketingIdsUseCase.sendMarketing { sentIds -> sentIds + user.id.toString() }
    }

    suspend fun reportAppVersion() {
        updatesManager.handleLastVersion()
        // Any state other than UiStateSuccess, including null, ends the call without reporting.
        val state = updatesManager.uiStateFlow.first() as? UiStateSuccess ?: return
        val event = EventAppVersionRequest(
            currentVersion = state.data
        ).toJson()
        reporter.report("version", event)
        // Clearing the state after reporting keeps a later call from resending the same version;
        // the reported version is stored as the last one (UpdatesManager compares the next run's with it).
        updatesManager.uiState.value = null
        updatesManager.lastAppVersionUseCase.save(state.data)
    }
}

/** The marketing-events reporter under the name the activation flow's provider (ActivationDataProvider) casts it to. */
typealias MarketingEventsManager = SessionEventReporter
