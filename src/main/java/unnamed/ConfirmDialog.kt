/*
 * Shows a full-screen confirmation dialog: configureDialog stretches the window to match its
 * parent, then fills the title, subtitle, icon and two buttons from DialogData and shows only the
 * parts whose data is present. Button clicks go to DialogButtonClickListener with index 0 or 1.
 */
package unnamed

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

class ConfirmDialog(val dialogData: DialogData) :
    BaseDialogContent<DialogBinding>(dialogData) {

    val dialogTag: String = "FULL_SCREEN_DIALOG"

    override fun provideTag(): String = dialogTag

    override fun configureDialog(dialog: Dialog?) {
        dialog?.window?.let { window ->
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first keeps every other window setting, so only width
            // and height change.
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }

        with(binding) {
            with(dialogData) {
                primaryTextRes?.let {
                    title.text = concatIntWithSuffix(it)
                }

                // This runs after the resource branch, so a literal primaryText replaces
                // primaryTextRes when both are set.
                primaryText?.let {
                    title.text = it
                }

                secondaryTextRes?.let {
                    subtitle.text = concatInt(it)
                }

                // Likewise, a non-null primaryLayout string overrides the subtitle set from
                // secondaryTextRes.
                primaryLayout?.let {
                    subtitle.text = it
                }


                iconRes?.let {
                    icon.loadImage(it)
                }


                // The subtitle shows when it has non-empty text or a text resource
                subtitle.isVisible = !primaryLayout.isNullOrEmpty() || secondaryTextRes != null

                // Each button shows only when its label resource is set: passiveBtn depends on
                // buttonText, and the active button layout on positiveText.
                passiveBtn.isVisible = buttonText != null
                activeBtnLayout.isVisible = positiveText != null

                val mainButtonColor =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), primaryColorRes))

                passiveBtn.backgroundTintList = mainButtonColor

                val negativeButtonTint =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), secondaryColorRes))

                secondaryAction.backgroundTintList = negativeButtonTint

                secondaryAction.setTextColor(ContextCompat.getColor(requireContext(), textColorRes))

                // The shared listener class uses index 0 for passiveBtn and index 1 for
                // secondaryAction.
                passiveBtn.setOnClickListener(
                    DialogButtonClickListener(this@ConfirmDialog, 0)
                )

                secondaryAction.setOnClickListener(
                    DialogButtonClickListener(this@ConfirmDialog, 1)
                )

                positiveText?.let {
                    secondaryAction.text = getString(it)
                }

                buttonText?.let {
                    passiveBtn.text = getString(it)
                }

                // Without a backgroundRes, the root falls back to transparent.
                root.setBackgroundResource(
                    backgroundRes ?: R.color.transparent
                )
            }
        }
    }

    override fun getPresentation(): DialogPresentation = DialogPresentations.fullScreen
}
