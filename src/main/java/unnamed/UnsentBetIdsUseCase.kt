package unnamed

class UnsentBetIdsUseCase(
    private val preferencesRepositoryApi: PreferencesRepository,
    private val demoBalanceKeyApi: DemoBetIdsKey,
    private val realBalanceKeyApi: RealBetIdsKey
) {
    /**
     * Each state observes its own preference key, passing DefaultBetIds as the default.
     */
    val demoBalanceState = MappedFlow(preferencesRepositoryApi.observe(demoBalanceKeyApi, DefaultBetIds), 27)
    val realBalanceState = MappedFlow(preferencesRepositoryApi.observe(realBalanceKeyApi, DefaultBetIds), 28)

    /** Keeps [betId] among the demo (or real) account's unsent ids. */
    suspend fun add(demo: Boolean, betId: Long) {
        preferencesRepositoryApi.update(if (demo) demoBalanceKeyApi else realBalanceKeyApi) { ids ->
            @Suppress("UNCHECKED_CAST")
            ((ids as Set<String>?) ?: DefaultBetIds) + betId.toString()
        }
    }
}

/** The unsent bet ids while none is stored: none. */
val DefaultBetIds: Set<String> = emptySet()
