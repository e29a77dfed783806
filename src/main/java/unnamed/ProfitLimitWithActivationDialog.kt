package unnamed

import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class ProfitLimitWithActivationDialog(
    defaultDialogCallbacks: RouterDismissListener,
    profitLimitWithActivationBottomSheetDataProvider: ProfitLimitWithActivationBottomSheetDataProvider
) : BaseProfitLimitDialog(
    profitLimitWithActivationBottomSheetDataProvider,
    defaultDialogCallbacks,
) {

    companion object {
        val longDelay = 500.milliseconds
        val shortDelay = 150.milliseconds
    }

    override val dialogLayout = DialogLayout.DEFAULT

    /** The sheet's views (layout profit_limit_dialog_with_activation), read as DialogProfitLimitWithActivationBinding. */
    override val screen = ProfitLimitDialogWithActivationBindingInflater

    override fun bindData(data: Any) {
        val actions = data as ClickActions
        with(requireBinding() as DialogProfitLimitWithActivationBinding) {
            // The dialog can't be dismissed by back or outside touch, so one of the two buttons
            // must be pressed.
            isCancelable = false
            dialog?.setCanceledOnTouchOutside (false)

            secondaryIcon.load(DrawableIds2.ic_profit_limit_with_activation_moving_cup)
            iconImage.load(DrawableIds2.ic_profit_limit_cup)
            subtitleText.text = getString(
                StringResources.you_have_reached_profit_description,
                actions.profitAmount
            )
            titleText.text = actions.title

            // Each button closes the sheet, then runs its choice (ProfitLimitDialogClickListener): as
            // the first commit wired them (primary: no, secondary: yes), the primary one (the layout's
            // active button) later, the secondary one (its passive button, kind 0 as the app's other
            // dialogs number a passive button) activate.
            primaryButton.setOnClickListener(ProfitLimitDialogClickListener(this@ProfitLimitWithActivationDialog, actions, 1))
            secondaryButton.setOnClickListener(ProfitLimitDialogClickListener(this@ProfitLimitWithActivationDialog, actions, 0))

            // First animation
            actions.scope.launch {
                // Each step waits first, so the whole sequence runs 1300 ms before the buttons and
                // text show.
                delay(shortDelay)
                secondaryIcon.isVisible = true
                (secondaryIcon.drawable as? AnimatedVectorDrawableCompat)?.start()

                // The 650 ms gap lets the moving cup finish before the main cup starts; about 800
                // ms after launch.
                delay(longDelay + shortDelay)
                (iconImage.drawable as? AnimatedVectorDrawableCompat)?.start()

                delay(longDelay)
                // Buttons appear only after both animations, so no choice is offered before the
                // sequence ends.
                primaryButton.isVisible = true
                secondaryButton.isVisible = true

                subtitleText.isVisible = true
                titleText.isVisible = true
            }
        }
    }
}
