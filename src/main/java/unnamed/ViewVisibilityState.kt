package unnamed

import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow

/** Whether a part is shown: its current value, then each change. */
typealias VisibilityFlow = Flow<Boolean>

/**
 * size defaults to null and hiding animates unless hideWithAnim is false.
 */
data class ViewVisibilityState(
    val view: ViewGroup,
    val visibilityFlow: VisibilityFlow,
    val size: Int? = null,
    val hideWithAnim: Boolean = true
) {
    /**
     * The robot screen's first part (its banner) is marked so by the screen; it is shown and
     * hidden like the others.
     */
    constructor(view: ViewGroup, visibility: VisibilityFlow, isFirst: Boolean) : this(view, visibility)

    /** The part's visibility, under the name the robot screen reads it by. */
    val visibility: VisibilityFlow get() = visibilityFlow
}
