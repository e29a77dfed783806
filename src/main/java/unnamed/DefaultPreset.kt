package unnamed

/**
 * The user's default strategy preset (the first commit's DefaultPreset: each preset names its
 * experiment group): group B conservative, C fixed, else (A or none) optimal.
 */
fun ExperimentsProviderApi.defaultPreset(): DefaultPreset =
    getExperiment(AbTestExperiment.DEFAULT_STRATEGY_TEST).value.let { group ->
        DefaultPreset.values().firstOrNull { it.group == group } ?: DefaultPreset.OPTIMAL_DEFAULT
    }
