/*
 * Exposes the provider's experiments under the experiments profile key, passing each emitted value
 * through collectEligibility before collectors see it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExperimentsRepository(
    experimentsProvider: ExperimentsProvider
) : KeyedDataSource {

    override val key: UserProfileKey
        get() = UserProfileKey.EXPERIMENTS_KEY

    override val delegate: Flow<Experiments> =
        experimentsProvider.experiments.map { it.collectEligibility() }
}
