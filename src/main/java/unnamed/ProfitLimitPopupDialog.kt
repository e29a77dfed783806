/*
 * Shows a dialog about potential earnings that the user cannot cancel. Its cup image and title are
 * chosen by data.index. Two buttons call dismiss with the data and either 0 or 1. After binding, a
 * coroutine in data.scope shows a highlighted "20" amount, blinks the cup highlight and then
 * switches the amount to "40". All of its input comes from the ClickActions passed to bindData.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Диалог с сообщением о потенциальном заработке.
 */
class ProfitLimitPopupDialog(
    defaultDialogCallbacks: RouterDismissListener,
    profitLimitWithActivationBottomSheetDataProvider: ProfitLimitWithActivationBottomSheetDataProvider
) : BaseDataDialogFragment<ClickActions, MotionViews>(
    profitLimitWithActivationBottomSheetDataProvider,
    defaultDialogCallbacks
) {

    override val screen: WinsInRowDialogInflater = WinsInRowDialogInflater

    private companion object {
        /**
         * Blink timings. The cup stays on for 500 ms, off for 150 ms, then on again before the
         * amount changes.
         */
        val ANIMATION_DELAY_LONG = 500.milliseconds
        val ANIMATION_DELAY_SHORT = 150.milliseconds
    }

    override fun bindData(data: ClickActions) {
        with(requireBinding()) {
            // Both flags are needed so that neither the back press nor a tap outside closes the
            // dialog.
            isCancelable = false
            dialog?.setCanceledOnTouchOutside(false)
            // Only indexes 0, 1 and 2 have their own images. Any other value, for example 5 or -1,
            // falls back to ic_profit_limit_other.
            when (data.index) {
                0 -> DrawableIds2.ic_profit_limit_cup
                1 -> DrawableIds2.ic_profit_limit_1
                2 -> DrawableIds2.ic_profit_limit_2
                else -> DrawableIds2.ic_profit_limit_other
            }.let { drawableId ->
                ImageLoader.load(this.profitLimitWithActivationDialogCup, drawableId)
            }

            // Same mapping for titles: index 3 or any other value gets the fourth title.
            when (data.index) {
                0 -> StringResources.profit_limit_popup_one_title
                1 -> StringResources.profit_limit_popup_two_title
                2 -> StringResources.profit_limit_popup_three_title
                else -> StringResources.profit_limit_popup_four_title
            }.let { titleResId ->
                this.title.setText(titleResId)
            }
            this.text.setText(StringResources.profit_limit_popup_text)
            // This text lasts only until the coroutine below runs and overwrites description.
            this.description.setText(data.description)

            firstButton.setOnClickListener {
                dismiss(data, 0)
            }
            secondButton.setOnClickListener {
                dismiss(data, 1)
            }

            // The animation runs in data.scope, so it lives as long as that scope and not as long
            // as the dialog.
            data.scope.launch {
                description.apply {
                    text = buildAmount {
                        textColorOptions {
                            appendPartialColored(
                                appendText = "20",
                                color = ContextProvider.context.getColor(ColorResources.neutral_1)
                            )
                        }
                        appendString(StringResources.profit_limit_popup_percent)
                    }
                    typeface = FontsProvider.fonts.semibold
                }

                setCupHighlighted(true)
                delay(ANIMATION_DELAY_LONG)

                setCupHighlighted(false)
                delay(ANIMATION_DELAY_SHORT)

                setCupHighlighted(true)
                delay(ANIMATION_DELAY_SHORT)

                // With the previous 150 ms this keeps the highlight on for 500 ms. "40" appears
                // 500+150+150+350 = 1150 ms after the coroutine starts.
                delay(ANIMATION_DELAY_LONG - ANIMATION_DELAY_SHORT)
                description.apply {
                    text = buildAmount {
                        textColorOptions {
                            appendPartialColored(
                                appendText = "40",
                                color = ContextProvider.context.getColor(ColorResources.neutral_1)
                            )
                        }
                        appendString(StringResources.profit_limit_popup_percent)
                    }
                    typeface = FontsProvider.fonts.semibold
                }
            }
        }
    }
}
