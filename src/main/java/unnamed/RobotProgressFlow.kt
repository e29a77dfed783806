package unnamed

class RobotProgressFlow(robotTrading: RobotTrading, progressDataProviderBase: InvestmentProgressApi) {

    /**
     * Built once, when the object is constructed, so every read of progressFlow returns the same
     * flow instance.
     */
    val progressFlow = run {
        val intermediateFlow = robotTrading.stateFlow.combineProgress(
            progressStateFlow = robotTrading.threadPolicyConfig,
            intermediateFlow = progressDataProviderBase.progressStateFlow,
            progressRestructurer = FlowOperator(2, null)
        )
        intermediateFlow.shareProgress()
    }
}
