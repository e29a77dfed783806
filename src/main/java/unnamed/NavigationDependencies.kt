/*
 * Bundles the screen router with the dialog, screen and chat-transition providers in one holder.
 */
package unnamed

class NavigationDependencies(
    val dialogScreens: DialogScreensProvider,
    val routerApi: ScreenRouter,
    val screensProvider: ScreensProvider,
    val screenToChatTransitionProvider: ScreenToChatTransitionProvider
)
