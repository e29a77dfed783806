package unnamed

import android.view.ViewGroup

/**
 * size defaults to null and hiding animates unless hideWithAnim is false.
 */
data class ViewVisibilityState(
    val view: ViewGroup,
    val visibilityFlow: VisibilityFlow,
    val size: Int? = null,
    val hideWithAnim: Boolean = true
)
