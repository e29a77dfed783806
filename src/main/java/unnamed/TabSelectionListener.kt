/*
 * Sends each tab selection to the tab controller of the page's dialog callbacks, and ignores
 * unselect and reselect events.
 */
package unnamed

class TabSelectionListener(val tabablePage: Any) : PageSelectionListener {
    override fun onTabUnselected(tab: PageChangeEvent) {
    }

    override fun onTabSelected(tab: PageChangeEvent) {
        // This throws unless tabablePage is a TabablePage whose callbacks are not null and are a
        // DialogController.
        val context = (tabablePage as TabablePage).callbacks!! as DialogController<out Event, *>
        context.tabController.select(tab.position)
    }

    override fun onTabReselected(tab: PageChangeEvent) {
    }
}
