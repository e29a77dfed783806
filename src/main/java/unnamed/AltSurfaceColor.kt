package unnamed

import android.content.Context
import androidx.core.content.ContextCompat as ContextColors

class AltSurfaceColor(context: Context) {

    /**
     * Resolved once at construction from the given context.
     */
    val altSurfaceColor = ContextColors.getColor(context, ColorResources.altSurface)

}
