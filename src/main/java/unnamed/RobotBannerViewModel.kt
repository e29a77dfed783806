package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RobotBannerViewModel(
    private val preferencesRepository: PreferencesRepository,
    experimentsProviderApi: ExperimentsProviderApi
) : PreferencesRepositoryBase<Any>(preferencesRepository) {

    // Declared first: the flows below read the stored state while the object is built (it stood
    // after them, so the key was still null when they read it).
    private val openingStateKey: PreferenceKey<Any> = PreferenceKeys.of("robot_banner_opening_state")

    /**
     * Built on first access, so the preferences flow is only created once a subscriber asks for
     * it: whether the user has opened the banner (false while nothing is stored).
     */
    private val stateFlowLazy: Lazy<Flow<Boolean>> = lazy {
        (preferencesRepository as PreferencesRepositoryImpl).read(openingStateKey).map { it == true }
    }

    /**
     * The experiments provider must be an ExperimentsProviderImpl, or each of these casts throws
     * during construction. Whether the banner is shown: the experiment is on and the user has not
     * opened it yet (its JVM getter named apart from getStateFlow, the stored state's).
     */
    @get:JvmName("bannerShownFlow")
    val stateFlow: Flow<Boolean> = combine(
        getStateFlow(),
        (experimentsProviderApi as ExperimentsProviderImpl).experimentFlow(RobotExperiment.HOW_ROBOT_WORK)
    ) { opened, experiment -> experiment.enabled && !opened }

    /**
     * Uses the same inputs as stateFlow, but drops consecutive equal values so repeated preference
     * writes do not re-trigger opening.
     */
    val openingState: Flow<Unit> = combine(
        getStateFlow(),
        (experimentsProviderApi as ExperimentsProviderImpl).experimentFlow(RobotExperiment.HOW_ROBOT_WORK)
    ) { opened, experiment -> opened to experiment }.distinctUntilChanged().map { }

    /** The opening state, as the robot screen's view model reads it. */
    val openedFlow: Flow<Unit> get() = openingState

    /** The banner's look: hidden (null) while the experiment is off, else new or opened before. */
    val visibilityFlow: Flow<BannerVisualState?> = combine(
        getStateFlow(),
        (experimentsProviderApi as ExperimentsProviderImpl).experimentFlow(RobotExperiment.HOW_ROBOT_WORK)
    ) { opened, experiment ->
        when {
            !experiment.enabled -> null
            opened -> BannerVisualState.OPENED
            else -> BannerVisualState.NEW
        }
    }.distinctUntilChanged()

    /** [visibilityFlow] under the name the robot screen's view model reads it by. */
    val getVisibilityFlow: Flow<BannerVisualState?> get() = visibilityFlow

    override val key: PreferenceKey<Any> get() = openingStateKey

    /**
     * Delegates to the repository implementation, so preferencesRepository must be a
     * PreferencesRepositoryImpl or the cast throws.
     */
    override suspend fun update(function: (Any?) -> Any?): Any? {
        return editPreferences(preferencesRepository as PreferencesRepositoryImpl) { function(it) }
    }

    fun getStateFlow(): Flow<Boolean> =
        stateFlowLazy.value
}

/** How the robot screen shows the how-the-robot-works banner. */
enum class BannerVisualState {
    /** Not opened yet. */
    NEW,

    /** Opened before. */
    OPENED,
}

/** The user's group in [experiment], and its changes (as [ExperimentsProvider.getExperiment] gives it). */
fun ExperimentsProvider.experimentFlow(experiment: Experiment): Flow<ExperimentsProvider.ExperimentState> =
    experiments.map { getExperiment(experiment) }.distinctUntilChanged()
