package unnamed

import androidx.recyclerview.widget.DiffUtil.DiffResult

/**
 * Holds an DiffResult together with its changed flag. Neither can be reassigned.
 */
class UpdateDiff(
    val diff: DiffResult,
    val changed: Boolean
)
