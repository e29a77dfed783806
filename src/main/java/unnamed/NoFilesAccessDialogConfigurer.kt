/*
 * Acts as a function that fills alert dialog parameters: icon, title, message, a settings button,
 * a cancel button and a dismiss action, each forwarding to a caller-supplied callback.
 */
package unnamed

class NoFilesAccessDialogConfigurer(
    private val message: Int,
    private val titleRes: Int,
    val onPositiveButton: () -> Unit,
    val onCancel: () -> Unit,
    val onDismiss: () -> Unit) : (AlertDialogParams) -> Unit {
    override fun invoke(params: AlertDialogParams) {
        params.run {
            setIcon(DrawableIds2.ic_no_files_acces)
            setTitle(titleRes)
            // The qualifier makes sure the class's own message is used, even if AlertDialogParams
            // has a member with the same name inside run.
            setMessage(this@NoFilesAccessDialogConfigurer.message)
                addPositiveButton(
                    StringResources.btn_go_to_settings
                ) { onPositiveButton.invoke() }
                addNegativeButton(
                    StringResources.cancel_text
                ) { onCancel.invoke() }
                    properties.run {
                        onDismissAction = { onDismiss.invoke() }
                        isCancelable = false
                        isCanceledOnTouchOutside = false
                    }
        }
    }
}
