package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The push experiments' loads (the push experiment trackers, ExperimentFlag, observe it; the
 * trigger-tag handler takes it): asking an experiment by its name to fetch and cache its group now.
 */
interface LoadExperimentProviderApi {

    /** The names of the experiments asked to load, as the asks come. */
    val loadRequests: Flow<String>

    /** Asks the experiment named [experimentName] to fetch and cache its group. */
    suspend fun requestLoad(experimentName: String)
}

/** The app's one [LoadExperimentProviderApi]: the asks go to whoever observes at the time. */
class LoadExperimentProvider : LoadExperimentProviderApi {

    private val requests = MutableSharedFlow<String>(extraBufferCapacity = 16)

    override val loadRequests: Flow<String> = requests.asSharedFlow()

    override suspend fun requestLoad(experimentName: String) {
        requests.emit(experimentName)
    }
}
