package unnamed

import android.content.Context

/**
 * A refresh action's owner (TutorialSuspendLambda's case 2): the context the refresh button's
 * text is read from once loading ends.
 */
open class RefreshController(@JvmField val context: Context)
