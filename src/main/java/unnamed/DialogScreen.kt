package unnamed

import androidx.fragment.app.DialogFragment

/**
 * A screen shown as a dialog: the navigator shows [dialog] over the current screen (never in place
 * of it), tagged with the screen's name.
 */
open class DialogScreen(
    val dialog: DialogFragment,
    name: String = dialog.javaClass.name,
) : NamedAction(name, { _: Any? -> dialog })
