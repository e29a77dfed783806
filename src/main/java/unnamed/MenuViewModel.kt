/*
 * Keeps one boolean flow per menu item, each created with false. Selecting an item sets its flow
 * to true, and menuItems is built from all four flows combined. Country list preloading and the
 * event stream come from the injected collaborators.
 */
package unnamed

import java.util.EnumMap

class MenuViewModel(
    private val countryListPreloader: CountryListPreloader,
    eventsFlowsProvider: EventsFlowsProvider,
) : BaseMenuViewModel() {
    /**
     * EnumMap iterates in MenuItem declaration order, so the order of values passed to
     * CombinedStates follows the enum, not this literal.
     */
    private val menuStates = EnumMap(
        mapOf<MenuItem, BooleanStateFlow>(
            MenuItem.MAIN_INFO to ChartValueMapper.create(false),
            MenuItem.BALANCE to ChartValueMapper.create(false),
            MenuItem.SETTINGS to ChartValueMapper.create(false),
            MenuItem.LOGOUT to ChartValueMapper.create(false),
        )
    )

    override val menuItems: DirectionsMapStep =
        DirectionsMapStep(CombinedStates(menuStates.values.toList().toTypedArray(), 0), 29)
    override val eventsFlow: ChannelReceiverWrapper = eventsFlowsProvider.openNotificationGroupPromptEvent

    override fun preloadCountryList() {
        countryListPreloader.invoke()
    }

    override fun selectMenuItem(part: MenuItem) {
        // A MenuItem with no entry is skipped by the safe call, and nothing here resets a flow to
        // false.
        menuStates[part]?.value = true
    }

}
