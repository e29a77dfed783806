package unnamed

import android.content.Context

class AltSurfaceColor(context: Context) {

    /**
     * Resolved once at construction from the given context.
     */
    val altSurfaceColor = ContextColors.getColor(context, ColorResources.altSurface)

}
