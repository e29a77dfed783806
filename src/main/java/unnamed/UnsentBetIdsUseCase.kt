package unnamed

class UnsentBetIdsUseCase(
    private val preferencesRepositoryApi: PreferencesRepositoryApi,
    private val demoBalanceKeyApi: DemoBalanceKeyApi,
    private val realBalanceKeyApi: RealBalanceKeyApi
) {
    /**
     * Each state observes its own preference key, passing DefaultBetIds as the default.
     */
    val demoBalanceState = MappedFlow(preferencesRepositoryApi.observe(demoBalanceKeyApi, DefaultBetIds), 27)
    val realBalanceState = MappedFlow(preferencesRepositoryApi.observe(realBalanceKeyApi, DefaultBetIds), 28)
}
