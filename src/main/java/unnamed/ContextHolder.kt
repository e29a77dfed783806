package unnamed

import android.content.Context

/** Holds a context for the components built from it. */
open class ContextHolder(@JvmField val context: Context)
