package unnamed

import android.content.Context

/**
 * Holds the given Context as a public property.
 */
class ContextHolder2(val context: Context)
