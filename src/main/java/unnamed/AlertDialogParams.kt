package unnamed

/**
 * What an alert dialog shows, filled in by a configuring lambda before the dialog is built: an
 * icon, a title, a message (string resources; 0 = none) and its buttons in order.
 */
open class AlertDialogParams {

    /**
     * One button: its label, its colours (0 = the dialog's default) and its action, a function
     * called with no arguments when it is clicked (null: the button only closes the dialog).
     */
    data class Button(
        val labelRes: Int,
        val bgColorRes: Int = 0,
        val textColorRes: Int = 0,
        val onClick: Any? = null,
        val style: Int = STYLE_PRIMARY,
    ) {
        /** Runs the button's action, if it has one. */
        fun performClick() {
            (onClick as? Function0<*>)?.invoke()
        }
    }

    var iconRes: Int = 0
        private set
    var titleRes: Int = 0
        private set
    var messageRes: Int = 0
        private set

    private val buttonList = mutableListOf<Button>()

    /** The buttons in the order they were added. */
    val buttons: List<Button> get() = buttonList

    fun setIcon(drawableRes: Int) {
        iconRes = drawableRes
    }

    fun setTitle(stringRes: Int) {
        titleRes = stringRes
    }

    fun setMessage(stringRes: Int) {
        messageRes = stringRes
    }

    fun setDescription(stringRes: Int) = setMessage(stringRes)

    /** The message's text where it is not a resource (it is shown in place of [messageRes]). */
    val message = Text()

    fun setMessage(text: String) {
        message.text = text
    }

    /** The dialog's look, for the dialogs that have several (0 = the default). */
    var style: Int = 0
        private set

    fun setStyle(style: Int) {
        this.style = style
    }

    /** How the dialog behaves and the format arguments of its texts. */
    val properties = Properties()

    /** Adds the accent button, running [onClick] when clicked. */
    fun addPositiveButton(labelRes: Int, onClick: () -> Unit) = addButton(labelRes, onClick, STYLE_PRIMARY)

    /** Adds the plain button, running [onClick] when clicked. */
    fun addNegativeButton(labelRes: Int, onClick: () -> Unit) = addButton(labelRes, onClick, STYLE_SECONDARY)

    /** A text given as a string. */
    class Text {
        var text: String? = null
    }

    /**
     * Whether the back key ([isCancelable]) and a touch outside ([isCanceledOnTouchOutside]) close
     * the dialog, what runs when it is closed, and the format arguments of the title ([firstArgs])
     * and the message ([secondArgs]).
     */
    class Properties {
        var isCancelable: Boolean = true
        var isCanceledOnTouchOutside: Boolean = true
        var onDismissAction: (() -> Unit)? = null
        var firstArgs: List<Any?>? = null
        var secondArgs: List<Any?>? = null
    }

    /** Adds the main button with its own colours. */
    fun setButton(labelRes: Int, bgColorRes: Int, textColorRes: Int, onClick: Any?) {
        buttonList.add(Button(labelRes, bgColorRes, textColorRes, onClick, STYLE_PRIMARY))
    }

    /** Adds a button of [style] ([STYLE_PRIMARY] or [STYLE_SECONDARY]). */
    fun addButton(labelRes: Int, onClick: Any? = null, style: Int = STYLE_PRIMARY) {
        buttonList.add(Button(labelRes, onClick = onClick, style = style))
    }

    fun addSecondaryButton(labelRes: Int, onClick: Any?) = addButton(labelRes, onClick, STYLE_SECONDARY)

    companion object {
        const val STYLE_PRIMARY = 2
        const val STYLE_SECONDARY = 1
    }
}
