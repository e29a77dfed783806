/*
 * Holds a screens provider and a router together, with no behaviour.
 */
package unnamed

class RouterHolder2(
    @JvmField val screensProvider: ScreensProvider,
    @JvmField val router: Router2)
