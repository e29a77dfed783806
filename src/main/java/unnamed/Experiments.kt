package unnamed

/**
 * The user's A/B groups as the profile's ab_test field: each experiment the server put the user
 * in, with its group letter. Experiments still in their default are not listed.
 */
data class Experiments(val groups: Map<String, Char>) {

    /** "name:group" pairs, comma separated, in the experiments' order. */
    override fun toString(): String =
        groups.entries.joinToString(",") { (name, group) -> "$name:$group" }
}

/** The experiments of these assigned groups the user takes part in (those with a group). */
fun Map<String, ExperimentsProvider.GroupType>.collectEligibility(): Experiments =
    Experiments(
        entries.mapNotNull { (name, group) ->
            (group as? ExperimentsProvider.GroupType.ExperimentDisabled)?.let { name to it.group }
        }.toMap()
    )
