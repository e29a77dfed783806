/*
 * Holds the screens provider and router given at construction.
 */
package unnamed

class DialogA(val screensProvider: ScreensProvider,
              val router: Router)
