package unnamed

/**
 * Adds buttons to the [AlertDialogParams] of an alert dialog being configured. The optional last
 * argument of the add functions is the mask of defaulted arguments some callers pass; it does not
 * change the button.
 */
object DialogButtonHelper {

    /** Adds the accent (primary) button. */
    @JvmStatic
    fun addPrimaryButton(params: AlertDialogParams, stringRes: Int, onPrimaryButtonClick: Any? = null) {
        params.addButton(stringRes, onPrimaryButtonClick, AlertDialogParams.STYLE_PRIMARY)
    }

    /** Adds a plain (secondary) button. */
    @JvmStatic
    fun addSecondaryButton(params: AlertDialogParams, stringRes: Int, onSecondaryButtonClick: Any? = null) {
        params.addButton(stringRes, onSecondaryButtonClick, AlertDialogParams.STYLE_SECONDARY)
    }

    /** Adds a plain button. */
    @JvmStatic
    fun addButton(params: AlertDialogParams, labelRes: Int, onClick: Any? = null, mask: Int = 0) =
        addSecondaryButton(params, labelRes, onClick)

    /** Adds an accent button. */
    @JvmStatic
    fun addStyledButton(params: AlertDialogParams, labelRes: Int, onClick: Any? = null, mask: Int = 0) =
        addPrimaryButton(params, labelRes, onClick)

    @JvmStatic
    fun addDefaultButton(params: AlertDialogParams, labelRes: Int, onClick: Any? = null, mask: Int = 0) =
        addPrimaryButton(params, labelRes, onClick)

    @JvmStatic
    fun addDefaultButtonCompact(params: AlertDialogParams, labelRes: Int, onClick: Any? = null, mask: Int = 0) =
        addPrimaryButton(params, labelRes, onClick)

    /** Adds an accent button that only closes the dialog. */
    @JvmStatic
    fun addPositiveButton(params: AlertDialogParams, labelRes: Int) = addPrimaryButton(params, labelRes, null)

    /** Adds the full-screen dialog's one button ([labelRes], running [onClick]). */
    @JvmStatic
    fun appendThreeAndBuild(params: AlertDialogParams, labelRes: Int, onClick: Any?) =
        addPrimaryButton(params, labelRes, onClick)

    /** Adds the accent button, running [onClick] ([mask]: the defaulted arguments, ignored). */
    @JvmStatic
    fun addPositiveButton(params: AlertDialogParams, labelRes: Int, onClick: Any?, mask: Int) =
        addPrimaryButton(params, labelRes, onClick)

    /** Adds the plain button, running [onClick] ([mask]: the defaulted arguments, ignored). */
    @JvmStatic
    fun addNegativeButton(params: AlertDialogParams, labelRes: Int, onClick: Any?, mask: Int) =
        addSecondaryButton(params, labelRes, onClick)
}

/** The dialog button helpers under the name the robot's bet and profit-limit dialogs call them by. */
typealias AlertDialogButtons = DialogButtonHelper
