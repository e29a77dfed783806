package unnamed

/**
 * The profit-limit dialog's "Later" click: nothing more to do than the dialog's own closing.
 */
object LaterClickAction : () -> Unit {
    override fun invoke() = Unit
}
