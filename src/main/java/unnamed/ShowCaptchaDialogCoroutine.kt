/*
 * Adds the owner's captcha dialog fragment to its container and back stack, unless the fragment is
 * missing or already added.
 */
package unnamed

import android.util.Log

/**
 * Shows captcha dialog fragment
 * */
fun showCaptchaDialog(owner: CaptchaDialogOwner) {
    val captchaDialog = owner.captchaDialog

    if (captchaDialog == null) {
        Log.d("CaptchaDialog", "Captcha dialog fragment has not been initialized").toInt()
        return
    }
    if (captchaDialog.isAdded) return

    // This commit still goes through after the fragment manager has saved its state.
    captchaDialog.fragmentManager.beginTransaction()
        .add(captchaDialog.containerId, captchaDialog)
        .addToBackStack(captchaDialog.tag)
        .commitAllowingStateLoss()
}
