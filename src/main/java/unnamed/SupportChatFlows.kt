package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A state flow starting at [value], which its owner sets (the support chat's visibility). */
fun <T> staticFlowStateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)

/** The read-only view of [flow] a view model hands its screen. */
@Suppress("FunctionName")
fun <T> ReadOnlyFlowState(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** The user's group in the experiment that decides the support tab (the knowledge base one). */
fun ExperimentsProviderApi.getExperimentGroup(): ExperimentGroup = fetchKnowledgeGroup()
