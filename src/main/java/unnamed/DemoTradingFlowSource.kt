/*
 * Reports, under a user-profile key, whether the session's user has started demo trading, built
 * from the session flow and the started-ID flow.
 */
package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser

class DemoTradingFlowSource (
    appData: AppDataRepository,
    startedDemoTradingIdsUseCase: StartedDemoTradingIdsUseCase
) : KeyedDataSource {

    override val key = UserProfileKey.DID_USER_START_DEMO_TRADING_KEY

    val flow = startedDemoTradingIdsUseCase.invoke()

    override suspend fun fetchValue(collector: DataCollector) {
        super.fetchValue(collector)
    }

    /**
     * A null user gives false; otherwise the user's id, as a string, must be in the set.
     */
    override val delegate = FlowOps.combine(
        appData.sessionFlow,
        flow,
        { user: CommonUser?, ids: Set<String> -> user != null && user.id.toString() in ids }
    )


}
