/*
 * Passes router to BaseRouterDismissListener and exposes screensProvider as a property.
 */
package unnamed

class ScreenRouterBridge(
    router: Router,
    val screensProvider: ScreensProvider
) : BaseRouterDismissListener(router) {
}
