package unnamed

/**
 * Holds an ItemDiff together with its changed flag. Neither can be reassigned.
 */
class UpdateDiff(
    val diff: ItemDiff,
    val changed: Boolean
)
