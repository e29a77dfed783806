package unnamed

/**
 * The strategy a user starts with before choosing one, set by the default-strategy experiment
 * (its groups, in the experiment's name order: Optimal, Conservative, Fixed).
 */
enum class DefaultPreset {
    OPTIMAL_DEFAULT,
    CONSERVATIVE_DEFAULT,
    FIXED_DEFAULT,
}

/** The user's default strategy preset: group B conservative, C fixed, else (A or none) optimal. */
fun ExperimentsProviderApi.defaultPreset(): DefaultPreset =
    when (getExperiment(AbTestExperiment.DEFAULT_STRATEGY_TEST).value) {
        'B' -> DefaultPreset.CONSERVATIVE_DEFAULT
        'C' -> DefaultPreset.FIXED_DEFAULT
        else -> DefaultPreset.OPTIMAL_DEFAULT
    }
