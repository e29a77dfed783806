/*
 * Pairs a navigator callback with a card view stub built from navigation state.
 */
package unnamed

internal class StubResultsBinding(
    val callback: ScreenNavigator4,
    stubResultsProvider: NavigationState,
    stubResultsDataProvider: CapturedState19,
) : StubBindingBase() {
    val stubResults: CardViewStub = CardViewStub(20, stubResultsProvider.state, stubResultsDataProvider)
}
