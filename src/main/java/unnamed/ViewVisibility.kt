package unnamed

import android.view.View

/**
 * Maps the Android View constants 0, 4 and 8; any other value throws.
 */
fun visibilityFromInt(i: Int): VisibilityState = when (i) {
    View.VISIBLE -> VisibilityState.VISIBLE
    View.INVISIBLE -> VisibilityState.INVISIBLE
    View.GONE -> VisibilityState.GONE
    else -> throw IllegalArgumentException("Unknown visibility $i")
}

// A fully transparent view that is nominally visible counts as invisible.
val View.effectiveVisibility: VisibilityState
    get() = if (alpha == 0.0f && visibility == View.VISIBLE) VisibilityState.INVISIBLE
    else visibilityFromInt(visibility)
