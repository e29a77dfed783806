package unnamed

/**
 * The component's builder of open-option requests for the trading panel (its amount source); the
 * panel builds the request body itself (TradingPanelViewModel.runBetLoop).
 */
class MakeABetRequestBuilder
