/*
 * Abstract ScreenNavigator base that gives subclasses a screens provider and router.
 */
package unnamed

import android.content.Context

abstract class BaseScreenRouter(
    context: Context,
    val screensProvider: ScreensProvider,
    val router: Router,
) : ScreenNavigator
