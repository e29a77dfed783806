/*
 * Resolves the alternate surface color once, when constructed from the context.
 */
package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

class TimeItemResourcesProvider(context: Context) {

    val altSurfaceColor = ContextCompat.getColor(context, ColorResources.altSurface)

}
