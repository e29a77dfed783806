package unnamed

import android.view.View

/**
 * Maps the Android View constants 0, 4 and 8; any other value throws.
 */
fun visibilityFromInt(i: Int): VisibilityState = when (i) {
    0 -> VisibilityState.VISIBLE
    4 -> VisibilityState.INVISIBLE
    8 -> VisibilityState.GONE
    else -> throw IllegalArgumentException("Unknown visibility $i")
}

// A fully transparent view that is nominally visible counts as invisible.
val View.effectiveVisibility: VisibilityState
    get() = if (alpha == 0.0f && visibility == 0) VisibilityState.INVISIBLE
    else visibilityFromInt(visibility)
