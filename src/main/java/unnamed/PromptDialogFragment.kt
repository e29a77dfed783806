/*
 * Shows a prompt dialog in one of two layouts, picked by variant: 0 gives the alert layout, and
 * any other value gives the horizontal standard-buttons layout. onStart drives the setup. It fills
 * titles, subtitle and icon through bindContent, then applies tints and click listeners through
 * applyButtonStyles. Each helper casts viewHolder() again based on variant, so every cast depends
 * on the inflater chosen in init. The window is resized only for the non-alert layout.
 */
package unnamed

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible

class PromptDialogFragment(
    private val dialogData: DialogProperties,
    private val variant: Int
) : BaseDialogContent(dialogData) {

    override val dialogTag: String
    override val bindingInflater: BindingInflater

    /**
     * Tag and inflater are fixed once here; only variant 0 gets the alert inflater, matching the
     * holder casts in onStart.
     */
    init {
        // Variant 0 is the alert layout, every other value the horizontal test layout
        if (variant == 0) {
            bindingInflater = AlertDialogBindingInflater
            dialogTag = "ALERT_DIALOG"
        } else {
            dialogTag = "TEST_DIALOG_HORIZONTAL"
            bindingInflater = HorizontalDialogBindingInflater
        }
    }

    /**
     * Content is always bound before buttons are styled. In the alert layout the separator is
     * hidden only after binding, so the bound views are already in place.
     */
    override fun onStart(dialog: Dialog?) {
        when (variant) {
            0 -> {
                bindContent()
                val holder = viewHolder() as AlertDialogViewHolder
                holder.disclaimerSeparator.visibility = View.GONE
                applyButtonStyles()
            }
            else -> {
                // A null dialog or window skips the resize, but the content and buttons are still
                // set up.
                val window = dialog?.window
                if (window != null) {
                    // Copying the current attributes first means only width and height change;
                    // assigning them back to window.attributes applies them.
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(window.attributes)
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    window.attributes = params
                }
                bindContent()
                applyButtonStyles()
            }
        }
    }

    private fun bindContent() {
        when (variant) {
            0 -> {
                val holder = viewHolder() as AlertDialogViewHolder
                // When both a resource and literal text are given, the literal text wins because
                // it is assigned second. For example, titleRes plus titleText "Hi" shows "Hi".
                dialogData.titleRes?.let { holder.title.text = resolveTitle(it) }
                dialogData.titleText?.let { holder.title.text = it }
                dialogData.subtitleRes?.let { holder.subtitle.text = resolveSubtitle(it) }
                dialogData.subtitleText?.let { holder.subtitle.text = it }
                dialogData.iconRes?.let { loadIcon(holder.icon, it) }
                updateSubtitleVisibility()
            }
            else -> {
                // This layout reads only resource ids for title and subtitle, and it sets the
                // button labels here instead of in applyButtonStyles.
                val holder = viewHolder() as StandardButtonsViewHolder
                dialogData.titleRes?.let { holder.title.text = resolveTitle(it) }
                dialogData.subtitleRes?.let { holder.subtitle.text = resolveSubtitle(it) }
                dialogData.iconRes?.let { loadIcon(holder.icon, it) }
                dialogData.positiveButtonRes?.let { holder.positiveButton.text = getString(it) }
                dialogData.negativeButtonRes?.let { holder.negativeButton.text = getString(it) }
                updateSubtitleVisibility()
            }
        }
    }

    /**
     * Hides the subtitle when there is nothing to show. For example, subtitleText "" with
     * subtitleRes null gives false, while subtitleText null with any subtitleRes gives true.
     */
    private fun updateSubtitleVisibility() {
        when (variant) {
            0 -> {
                val holder = viewHolder() as AlertDialogViewHolder
                holder.subtitle.isVisible =
                    !dialogData.subtitleText.isNullOrEmpty() || dialogData.subtitleRes != null
            }
            else -> {
                val holder = viewHolder() as StandardButtonsViewHolder
                holder.subtitle.isVisible =
                    !dialogData.subtitleText.isNullOrEmpty() || dialogData.subtitleRes != null
            }
        }
    }

    /**
     * Both layouts tint the negative button with the secondary colour and the positive button with
     * the primary colour, and give the positive text the primary text colour; only the listener
     * type differs.
     */
    private fun applyButtonStyles() {
        when (variant) {
            0 -> {
                val holder = viewHolder() as AlertDialogViewHolder
                holder.negativeButton.backgroundTintList = ColorStateList.valueOf(
                    DrawableUtils.getColor(requireContext(), dialogData.secondaryTintRes)
                )
                holder.positiveButton.backgroundTintList = ColorStateList.valueOf(
                    DrawableUtils.getColor(requireContext(), dialogData.primaryTintRes)
                )
                holder.positiveButton.setTextColor(
                    DrawableUtils.getColor(requireContext(), dialogData.primaryTextColorRes)
                )
                // The positive button gets 1 and the negative button gets 0, and each listener
                // holds this fragment.
                val positiveClickListener = DialogClickListener4(this, 1)
                val negativeClickListener = DialogClickListener4(this, 0)
                holder.negativeButton.setOnClickListener(negativeClickListener)
                holder.positiveButton.setOnClickListener(positiveClickListener)
                // The alert layout sets its button labels here, after the listeners; a null
                // resource id keeps the label from the layout.
                dialogData.positiveButtonRes?.let { holder.positiveButton.text = getString(it) }
                dialogData.negativeButtonRes?.let { holder.negativeButton.text = getString(it) }
            }
            else -> {
                val holder = viewHolder() as StandardButtonsViewHolder
                holder.negativeButton.backgroundTintList = ColorStateList.valueOf(
                    DrawableUtils.getColor(requireContext(), dialogData.secondaryTintRes)
                )
                holder.positiveButton.backgroundTintList = ColorStateList.valueOf(
                    DrawableUtils.getColor(requireContext(), dialogData.primaryTintRes)
                )
                holder.positiveButton.setTextColor(
                    DrawableUtils.getColor(requireContext(), dialogData.primaryTextColorRes)
                )
                // Same 1/0 split as the alert branch, but through DialogClickListener.
                val positiveClickListener = DialogClickListener(this, 1)
                val negativeClickListener = DialogClickListener(this, 0)
                holder.negativeButton.setOnClickListener(negativeClickListener)
                holder.positiveButton.setOnClickListener(positiveClickListener)
            }
        }
    }
}
