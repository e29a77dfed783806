/*
 * Fills an alert dialog from AlertDialogData into one of two view holders chosen by variant: 0
 * uses VerticalButtonsViewHolder and any other value uses StandardButtonsViewHolder. onShow drives
 * the binding: for a non-default variant it first resizes the window, then calls bindHeader and
 * bindButtons, and bindHeader ends by calling updateSubtitleVisibility. Each of these methods
 * casts the base class's holder by variant, so the inflated layout must match the variant or the
 * cast throws.
 */
package unnamed

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.View
import android.view.WindowManager

/**
 * Alert dialog with a title, an optional subtitle and icon, and a passive and an active button.
 * [variant] 1 uses its own button layout and a wrap-width, full-height window.
 */
class AlertDialogContent(private val dialogData: AlertDialogData, private val variant: Int) : BaseDialogContent(dialogData) {

    /**
     * Only variant 1 gets DefaultButtonLayoutStyle; every other value, including DEFAULT_VARIANT,
     * gets the vertical inflater.
     */
    override val dialogType = when (variant) {
        1 -> DefaultButtonLayoutStyle
        else -> DialogButtonsVerticalInflater
    }

    /**
     * Both variants report the same key.
     */
    override val layoutKey = "ALERT_VERTICAL_BUTTONS"

    override fun onShow(dialog: Dialog?) {
        when (variant) {
            DEFAULT_VARIANT -> {
                bindHeader()
                bindButtons()
            }
            else -> {
                // Copying the current attributes keeps every other window setting, and reassigning
                // attributes applies the new size. A null dialog or window skips the resize, but
                // the header and buttons are still bound.
                val window = dialog?.window
                window?.apply {
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(attributes)
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT
                    attributes = lp
                }
                bindHeader()
                bindButtons()
            }
        }
    }

    fun bindHeader() {
        when (variant) {
            DEFAULT_VARIANT -> {
                val holder = holder as VerticalButtonsViewHolder
                // titleText is applied after titleRes, so when both are set, the literal text
                // wins.
                dialogData.titleRes?.let { holder.titleView.text = getStringForTitle(it) }
                dialogData.titleText?.let { holder.titleView.text = it }
                // In this variant subtitleText is applied last and overrides subtitleRes. The
                // other branch reverses this order, so there subtitleRes wins.
                dialogData.subtitleRes?.let { holder.subtitleView.text = getStringForSubtitle(it) }
                dialogData.subtitleText?.let { holder.subtitleView.text = it }

                // With no iconRes, the icon view keeps whatever the layout set.
                dialogData.iconRes?.let { ImageViewUtils.setIconResource(holder.iconView, it) }
                updateSubtitleVisibility()
            }
            else -> {
                val holder = holder as StandardButtonsViewHolder

                dialogData.titleRes?.let { holder.titleView.text = getStringForTitle(it) }
                dialogData.titleText?.let { holder.titleView.text = it }
                dialogData.subtitleText?.let { holder.subtitleView.text = it }
                dialogData.subtitleRes?.let { holder.subtitleView.text = getStringForSubtitle(it) }

                dialogData.iconRes?.let { ImageViewUtils.setIconResource(holder.iconView, it) }
                updateSubtitleVisibility()
            }
        }
    }

    fun updateSubtitleVisibility() {
        when (variant) {
            DEFAULT_VARIANT -> {
                val holder = holder as VerticalButtonsViewHolder
                holder.subtitleView.visibility = when {
                    // An empty subtitleText with no subtitleRes hides the view, but any non-null
                    // subtitleRes shows it.
                    !dialogData.subtitleText.isNullOrEmpty() || dialogData.subtitleRes != null -> View.VISIBLE
                    else -> View.GONE
                }
            }
            else -> {
                val holder = holder as StandardButtonsViewHolder
                holder.subtitleView.visibility = when {
                    !dialogData.subtitleText.isNullOrEmpty() || dialogData.subtitleRes != null -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    fun bindButtons() {
        when (variant) {
            DEFAULT_VARIANT -> {
                val holder = holder as VerticalButtonsViewHolder

                holder.passiveButton.visibility = when (dialogData.passiveButtonText) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }

                holder.activeButtonLayout.visibility = when (dialogData.activeButtonText) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }

                holder.passiveButton.backgroundTintList = ColorStateList.valueOf(AppContextHolder.getColor(requireContext(), dialogData.passiveColor))
                holder.activeButton.backgroundTintList = ColorStateList.valueOf(AppContextHolder.getColor(requireContext(), dialogData.activeColor))
                holder.activeButton.setTextColor(AppContextHolder.getColor(requireContext(), dialogData.activeTextColor))

                // Index 0 marks the passive button and 1 the active one for the shared listener.
                holder.passiveButton.setOnClickListener(DialogButtonClickListener(this, 0))
                holder.activeButton.setOnClickListener(DialogButtonClickListener(this, 1))

                // Button texts are resource ids resolved through getString, and a null id leaves
                // the layout's text in place.
                dialogData.activeButtonText?.let { holder.activeButton.text = getString(it) }
                dialogData.passiveButtonText?.let { holder.passiveButton.text = getString(it) }
            }
            else -> {
                val holder = holder as StandardButtonsViewHolder

                holder.passiveButton.visibility = when (dialogData.passiveButtonText) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }

                holder.activeButtonLayout.visibility = when (dialogData.activeButtonText) {
                    null -> View.GONE
                    else -> View.VISIBLE
                }

                holder.passiveButton.backgroundTintList = ColorStateList.valueOf(AppContextHolder.getColor(requireContext(),dialogData.passiveColor))
                holder.activeButton.backgroundTintList = ColorStateList.valueOf(AppContextHolder.getColor(requireContext(), dialogData.activeColor))
                holder.activeButton.setTextColor(AppContextHolder.getColor(requireContext(), dialogData.activeTextColor))

                // This variant uses StandardButtonClickListener with the same 0 and 1 indices.
                holder.passiveButton.setOnClickListener(StandardButtonClickListener(this, 0))
                holder.activeButton.setOnClickListener(StandardButtonClickListener(this, 1))

                dialogData.activeButtonText?.let { holder.activeButton.text = getString(it) }
                dialogData.passiveButtonText?.let { holder.passiveButton.text = getString(it) }
            }
        }
    }

    companion object {
        /**
         * onShow, bindHeader, updateSubtitleVisibility and bindButtons compare against this value,
         * while dialogType compares against the literal 1.
         */
        const val DEFAULT_VARIANT = 0
    }
}
