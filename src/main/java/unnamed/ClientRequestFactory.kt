package unnamed

/**
 * A factory where every request, default or not, is a DefaultRequest built from step.
 */
class ClientRequestFactory(step: Int, client: DelegatingBetCalculator) : BetCalculatorType(step, client) {

    override fun createRequest(params: RequestParams): FallbackEvent {
        return DefaultRequest(step)
    }

    /**
     * Defaults are built exactly like ordinary requests.
     */
    override fun createDefault(params: RequestParams): FallbackEvent {
        return createRequest(params)
    }
}
