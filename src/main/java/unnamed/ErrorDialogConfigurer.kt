/*
 * Fills alert dialog params with an error icon, a title, a message and an OK button. The
 * constructor chosen sets the mode: (Int, String?) gives 1, using messageRes as the title;
 * (String?, Int) gives 0, with a fixed login-failure title and messageText preferred over
 * messageRes.
 */
package unnamed

class ErrorDialogConfigurer private constructor(
  @JvmField val mode: Int,
  @JvmField val messageRes: Int,
  @JvmField val messageText: String?
) : (AlertVerticalButtonsDialogParams) -> Unit {

  constructor(messageRes: Int, messageText: String?) : this(1, messageRes, messageText)
  constructor(messageText: String?, messageRes: Int) : this(0, messageRes, messageText)

  override fun invoke(params: AlertVerticalButtonsDialogParams) {
    configure(params)
  }

  fun configure(params: AlertVerticalButtonsDialogParams) {
    // Any nonzero mode takes the titled path.
    if (mode != 0) {
      configureWithTitle(params)
    } else {
      params.setTitle(StringResources.login_failed_title)
      if (messageText != null) {
        params.setMessage(messageText)
      } else {
        params.setMessage(messageRes)
      }
      params.setIcon(DrawableResources.ic_error_big)
      DialogButtonHelper.addPositiveButton(
        params, StringResources.darken_alert_dialog_ok
      )
    }
  }

  // Uses messageRes as the title; the text, when non-empty, becomes the message.
  private fun configureWithTitle(params: AlertVerticalButtonsDialogParams) {
    params.setTitle(messageRes)
    params.setIcon(DrawableResources.ic_error_big)
    if (messageText != null && messageText.length > 0) {
      params.message.text = messageText
    }
    DialogButtonHelper.addPositiveButton(
      params, StringResources.darken_alert_dialog_ok
    )
  }
}
