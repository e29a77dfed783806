package unnamed

import com.api.core.backend.domain.models.requestModels.DuoAuthType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * The second-factor form's primary state seen by the two-factor screen (RegisterAndLoginFormState's
 * primaryValidator): passes on only the states that need no code any more (NONE), which the
 * two-factor step sets after each attempt with the code, so the screen leaves when it sees one.
 * The second argument is the index the merged flow operator was built with (29 for this one).
 */
class FormInputState(
    private val source: Flow<DuoAuthType>,
    val index: Int,
) : Flow<DuoAuthType> {
    override suspend fun collect(collector: FlowCollector<DuoAuthType>) {
        source.filter { it == DuoAuthType.NONE }.collect(collector)
    }
}
