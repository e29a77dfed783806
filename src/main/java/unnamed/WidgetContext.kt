package unnamed

import android.content.Context

/** The context the support chat widget runs in: the application context and the widget's id. */
class WidgetContext(context: Context, val widgetId: String) {
    val appContext: Context = context.applicationContext ?: context
}
