/*
 * Routes one argument through a fixed integer variant. Variants 0, 2, 3 and 5 to 8 treat the
 * argument as AlertVerticalButtonsDialogParams. Variants 1, 4, 9 and 10 treat it as
 * DialogButtonHelperParams. Variant 11 and any number not listed, negatives included, treat it as
 * a View click that runs the stored callback. Each configure branch sets icon, title, optional
 * description and buttons, and it wires button clicks to a ButtonClickAction or
 * ActivationClickAction that wraps this same callback with its own i value. The variant is fixed
 * at construction, so the caller must always pass the argument type that its variant expects.
 */
package unnamed

import android.view.View

/**
 * One lambda class shared by several dialog builders and click handlers;
 * [variant] selects which of them runs when the lambda is invoked.
 */
class DialogConfigurator(@JvmField val callback: () -> Unit, @JvmField val variant: Int) :
    Function1<Any?, Unit> {
    /**
     * Each branch casts with as, so an argument of the wrong type for the variant throws
     * ClassCastException. A null argument fails too, because every target parameter is non-null.
     * For example, variant 5 with vertical-button params reaches the no-internet branch of
     * configureVerticalButtonsDialog.
     */
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            1 -> configureAlertDialog(params = p1 as DialogButtonHelperParams)
            2 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            3 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            4 -> configureAlertDialog(params = p1 as DialogButtonHelperParams)
            5 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            6 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            7 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            8 -> configureVerticalButtonsDialog(params = p1 as AlertVerticalButtonsDialogParams)
            9 -> configureAlertDialog(params = p1 as DialogButtonHelperParams)
            10 -> configureAlertDialog(params = p1 as DialogButtonHelperParams)
            11 -> onViewClick(view = p1 as View)
            12 -> onViewClick(view = p1 as View)
            13 -> onViewClick(view = p1 as View)
            else -> onViewClick(view = p1 as View)
        }
    }

    /**
     * Every branch does the same thing, so the result does not depend on the variant: the callback
     * runs once for each call.
     */
    fun onViewClick(view: View) {
        when (variant) {
            11 -> this.callback()
            12 -> this.callback()
            13 -> this.callback()
            else -> this.callback()
        }
    }

    /**
     * This method is public and reads only variant, so a direct call with a variant outside 0, 2,
     * 3, 5, 6 and 7 falls to the else branch. That includes the alert variants, which then get the
     * account-activation content. Each branch ends with return, so exactly one set of content is
     * applied per call.
     */
    fun configureVerticalButtonsDialog(params: AlertVerticalButtonsDialogParams) {
        when (variant) {
            // Connection error: one primary retry button wired to the callback through
            // ButtonClickAction with i = 5.
            0 -> {
                params.setIcon(drawableRes = DrawableResources.ic_error_big)
                params.setTitle(stringRes = StringResources.connection_error_title_text)
                params.setDescription(stringRes = StringResources.connection_error_description_text)
                DialogButtonHelper.addPrimaryButton(
                    params = params,
                    stringRes = StringResources.try_again_text,
                    onPrimaryButtonClick = ButtonClickAction(callback = this.callback, i = 5)
                )
                return
            }
            // Platform connection error: only the primary button exists and it calls back, so the
            // dialog's one visible action calls back.
            2 -> {
                params.setIcon(drawableRes = DrawableResources.ic_error_big)
                params.setTitle(stringRes = StringResources.error_connecting_to_the_platform_title)
                params.setDescription(stringRes = StringResources.error_connecting_to_the_platform_description)
                DialogButtonHelper.addPrimaryButton(
                    params = params,
                    stringRes = StringResources.darken_alert_dialog_ok,
                    onPrimaryButtonClick = ButtonClickAction(callback = this.callback, i = 7)
                )
                return
            }
            // Information notice with no description and no primary button. Its only button is a
            // secondary OK that is wired to the callback, unlike the secondary buttons in variants
            // 1, 4, 5, 9 and 10.
            3 -> {
                params.setIcon(drawableRes = DrawableResources.ic_information)
                params.setTitle(stringRes = StringResources.error_open_options_limit)
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.darken_alert_dialog_ok,
                    onSecondaryButtonClick = ButtonClickAction(callback = this.callback, i = 13)
                )
                return
            }
            // No-internet dialog: the primary retry button carries the callback. The secondary
            // cancel gets null, so only the retry path reaches the callback.
            5 -> {
                params.setIcon(drawableRes = DrawableResources.ic_network_error_48)
                params.setTitle(stringRes = StringResources.error_no_internet_title)
                params.setDescription(stringRes = StringResources.error_no_internet_description)
                DialogButtonHelper.addPrimaryButton(
                    params = params,
                    stringRes = StringResources.try_again_text,
                    onPrimaryButtonClick = ButtonClickAction(callback = this.callback, i = 15)
                )
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.cancel_text,
                    onSecondaryButtonClick = null
                )
                return
            }
            // Same error icon and retry pattern as variant 0, but with a different title and
            // description and i = 21.
            6 -> {
                params.setTitle(stringRes = StringResources.an_error_occured_text)
                params.setDescription(stringRes = StringResources.error_starting_robot_description_text)
                params.setIcon(drawableRes = DrawableResources.ic_error_big)
                DialogButtonHelper.addPrimaryButton(
                    params = params,
                    stringRes = StringResources.try_again_text,
                    onPrimaryButtonClick = ButtonClickAction(callback = this.callback, i = 21)
                )
                return
            }
            // Confirmation that a password-reset email was sent. It has a single secondary OK
            // button, which is the one wired to the callback.
            7 -> {
                params.setTitle(stringRes = StringResources.forgot_passsword_successfully_sent_title)
                params.setDescription(stringRes = StringResources.forgot_passsword_successfully_sent_description)
                params.setIcon(drawableRes = DrawableResources.ic_email_sent)
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.darken_alert_dialog_ok,
                    onSecondaryButtonClick = ButtonClickAction(callback = this.callback, i = 26)
                )
                return
            }
            else -> {
                params.setIcon(drawableRes = DrawableResources.ic_information)
                params.setTitle(stringRes = StringResources.real_account_activation_title_text)
                params.setDescription(stringRes = StringResources.just_a_few_steps_left_sub_title)
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.darken_alert_dialog_ok,
                    onSecondaryButtonClick = ButtonClickAction(callback = this.callback, i = 28)
                )
                return
            }
        }
    }

    /**
     * Like the vertical-button method, this reads only variant. Any value other than 1, 4 or 9
     * gets the activation content, which is how variant 10 is reached from invoke.
     */
    fun configureAlertDialog(params: DialogButtonHelperParams) {
        when (variant) {
            // The primary log-in button runs the callback; the cancel secondary has no action
            // passed.
            1 -> {
                params.setTitle(stringRes = StringResources.email_already_registered_text)
                params.setIcon(drawableRes = DrawableResources.ic_error_big)
                DialogButtonHelper.addPrimaryButton(
                    params = params,
                    stringRes = StringResources.log_in,
                    onPrimaryButtonClick = ButtonClickAction(callback = this.callback, i = 6)
                )
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.cancel_text,
                    onSecondaryButtonClick = null
                )
                return
            }
            4 -> {
                // Uses setButton with explicit error background and white text colors instead of
                // addPrimaryButton, so the callback-bearing log-out button has custom styling.
                // Cancel is added afterwards through the helper.
                params.setButton(
                    labelRes = StringResources.log_out_text,
                    bgColorRes = ColorResources.error,
                    textColorRes = ColorResources.white,
                    onClick = ButtonClickAction(callback = this.callback, i = 14)
                )
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.cancel_text,
                    onSecondaryButtonClick = null
                )
                params.setIcon(drawableRes = DrawableResources.ic_logout_alert_icon)
                params.setTitle(stringRes = StringResources.are_you_sure_you_want_to_log_out_text)
                // Unlike every other branch, this one sets both isCancelable and
                // isCanceledOnTouchOutside to false on the params' properties.
                val properties = params.properties
                properties.isCancelable = false
                properties.isCanceledOnTouchOutside = false
                return
            }
            // VPN-required error: the primary instruction button carries the callback with i = 29,
            // and the close button has no action.
            9 -> {
                params.setTitle(stringRes = StringResources.error_need_vpn_title)
                params.setDescription(stringRes = StringResources.error_need_vpn_sub_title)
                params.setIcon(drawableRes = DrawableResources.ic_error_vpn)
                DialogButtonHelper.addPrimaryButton(
                    params = params,
                    stringRes = StringResources.instruction_text,
                    onPrimaryButtonClick = ButtonClickAction(callback = this.callback, i = 29)
                )
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.close_text,
                    onSecondaryButtonClick = null
                )
                return
            }
            else -> {
                // Activation prompt: the action button uses ActivationClickAction with i = 0
                // rather than ButtonClickAction, and it takes its background and text colors from
                // ActivationColorResources. The cancel secondary has no action.
                params.setIcon(drawableRes = DrawableResources.ic_information)
                params.setButton(
                    labelRes = StringResources.activate_text,
                    bgColorRes = ActivationColorResources.defaultActivationDialogActionButtonColor,
                    textColorRes = ActivationColorResources.defaultActivationDialogActionButtonTextColor,
                    onClick = ActivationClickAction(
                        callback = this.callback,
                        i = 0
                    )
                )
                DialogButtonHelper.addSecondaryButton(
                    params = params,
                    stringRes = StringResources.cancel_text,
                    onSecondaryButtonClick = null
                )
                params.setTitle(stringRes = StringResources.your_account_is_not_activated_tittle)
                params.setDescription(stringRes = StringResources.for_withdraw_activate_description)
                return
            }
        }
    }
}
