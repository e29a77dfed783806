/*
 * Builds a WidgetContext store for one widget ID.
 */
package unnamed

import android.content.Context

class WidgetConfigHolder(
    appContext: Context,
    widgetId: String
) {
    val store: WidgetContext = WidgetContext(appContext, widgetId)
}
