/*
 * Builds chart data sets through ChartDataSetFactory using the given context and palette defaults.
 */
package unnamed

import android.content.Context

internal class AppDefaultsStorage(
    context: Context,
    defaults: DefaultPalette
) : ChartDataSetFactory(context, defaults)
