package unnamed

import androidx.recyclerview.widget.DiffUtil.DiffResult as ItemDiff

/**
 * Holds an ItemDiff together with its changed flag. Neither can be reassigned.
 */
class UpdateDiff(
    val diff: ItemDiff,
    val changed: Boolean
)
