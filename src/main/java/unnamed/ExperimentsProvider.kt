package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the group the server assigned the user in each experiment, by experiment name. An
 * experiment without an assigned group is in its default (the app's normal behaviour).
 */
open class ExperimentsProvider : ExperimentsProviderApi {

    /** The user's group in one experiment. */
    sealed class GroupType {
        /** No group assigned: the experiment's default behaviour. */
        object ExperimentDefault : GroupType()

        /** The server put the user in [group] (a one-letter group name; 'A' is the control group). */
        data class ExperimentDisabled(val group: Char) : GroupType() {
            /** The group, under the name the support chat's experiments text reads. */
            val value: Char get() = group
        }
    }

    /** Where the user stands in the experiment [name]. */
    data class ExperimentState(val name: String, val groupType: GroupType) {
        /** The assigned group, null in the default. */
        val value: Char? get() = (groupType as? GroupType.ExperimentDisabled)?.group

        /** Whether the experiment's variant is on: a group other than the control group. */
        val enabled: Boolean get() = value != null && value != CONTROL_GROUP
    }

    private val groups = MutableStateFlow<Map<String, GroupType>>(emptyMap())

    /** The assigned groups by experiment name, and their changes. */
    val experiments: StateFlow<Map<String, GroupType>> = groups.asStateFlow()

    override fun getExperiment(experiment: Experiment): ExperimentState =
        ExperimentState(
            experiment.experimentName,
            groups.value[experiment.experimentName] ?: GroupType.ExperimentDefault,
        )

    override fun update(experiment: Experiment, groupType: GroupType) {
        groups.update { it + (experiment.experimentName to groupType) }
    }

    companion object {
        const val CONTROL_GROUP: Char = 'A'
    }
}

/** The experiments provider, under the name the robot's view models cast the provider to. */
typealias ExperimentsProviderImpl = ExperimentsProvider

/** One experiment's group as the experiment maps hold it (ExperimentsHolder, the chat's experiments text). */
typealias ExperimentValue = ExperimentsProvider.GroupType
