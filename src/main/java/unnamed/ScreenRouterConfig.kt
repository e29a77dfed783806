/*
 * Pairs a screens provider with a router as two read-only properties.
 */
package unnamed

class ScreenRouterConfig(
    val screensProvider: ScreensProvider,
    val router: Router
)
