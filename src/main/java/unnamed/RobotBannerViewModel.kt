package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class RobotBannerViewModel(
    private val preferencesRepository: PreferencesRepository,
    experimentsProviderApi: ExperimentsProviderApi
) : BaseViewModel(preferencesRepository) {

    /**
     * Built on first access, so the preferences flow is only created once a subscriber asks for
     * it.
     */
    private val stateFlowLazy: Lazy<Flow<BannerConfig>> = lazy(SwitchLambda(2, this, preferencesRepository))

    /**
     * The experiments provider must be an ExperimentsProviderImpl, or each of these casts throws
     * during construction.
     */
    val stateFlow: Flow<Boolean> = combine(
        getStateFlow(),
        (experimentsProviderApi as ExperimentsProviderImpl).experimentFlow(RobotExperiment.HOW_ROBOT_WORK),
        BannerStateTransform(2, null)
    )

    /**
     * Uses the same inputs as stateFlow, but drops consecutive equal values so repeated preference
     * writes do not re-trigger opening.
     */
    val openingState: Flow<Unit> = combine(
        getStateFlow(),
        (experimentsProviderApi as ExperimentsProviderImpl).experimentFlow(RobotExperiment.HOW_ROBOT_WORK),
        BannerStateTransform(4, null)
    ).distinctUntilChanged()

    val visibilityFlow: Flow<BannerVisualState?> = combine(
        getStateFlow(),
        (experimentsProviderApi as ExperimentsProviderImpl).experimentFlow(RobotExperiment.HOW_ROBOT_WORK),
        BannerStateTransform(3, null)
    ).distinctUntilChanged()

    private val openingStateKey: PreferenceKey = PreferenceKeys.of("robot_banner_opening_state")

    override fun getKey(): PreferenceKey = openingStateKey

    /**
     * Delegates to the repository implementation, so preferencesRepository must be a
     * PreferencesRepositoryImpl or the cast throws.
     */
    override suspend fun update(transform: (Any?) -> Any?): Any? {
        return (preferencesRepository as PreferencesRepositoryImpl).update(this, UpdateAction(transform, null))
    }

    fun getStateFlow(): Flow<BannerConfig> =
        stateFlowLazy.value
}
