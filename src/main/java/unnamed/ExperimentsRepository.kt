package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExperimentsRepository(
    experimentsProvider: ExperimentsProvider
) : KeyedDataSource<Experiments> {

    override val key: MapEntry
        get() = MapEntry.EXPERIMENTS_KEY

    /**
     * Every upstream emission is passed through collectEligibility before it reaches collectors.
     */
    override val repository: Flow<Experiments> =
        experimentsProvider.experiments.map { it.collectEligibility() }
}
