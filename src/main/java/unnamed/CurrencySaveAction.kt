/*
 * Applies one Boolean update to support-screen views, with the kind of update fixed by the branch
 * given at construction. Each invoke call casts its argument to Boolean, reads the host's binding
 * as SupportBinding, changes views and returns Unit. Branch 0 toggles a counter, branch 1 restyles
 * the support card, any other branch toggles the indicator.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.CoroutineScope

public class CurrencySaveAction(
    coroutineScope: CoroutineScope,
    val host: ViewModelScreenFragment, val branch: Int
) :
    Map {
    public override suspend operator fun invoke(o: Any?): Any? {
        val i = branch
        val host = this.host
        when (i) {
            0 -> {
                // A non-Boolean argument throws ClassCastException here, as in every branch.
                val value = o as Boolean
                (host.binding() as SupportBinding).views.crispChatWithSupportSurfaceCounter.setVisibility(if (!value) 8 else 0)
                return Unit
            }
            1 -> {
                val value = o as Boolean
                val flags = ViewModelScreenFragment.FLAGS
                (host.binding() as SupportBinding).let { binding ->
                    val cardView = binding.views.chatWithSupportCard
                    // False only changes the card colour, so title text and margins from an
                    // earlier true call stay.
                    if (value) {
                        binding.needHelpTitle.setText(StringResources.still_need_help)
                        binding.needHelpTitle.applyMargins(
                            top = host.getDimen(DimenResources.still_need_help_top_margin)
                        )
                        cardView.setCardBackgroundColor(host.getColor(ColorResources.surface))
                        val leftMarginPx = host.getDimen(CommonDimenRes.common_outer_margin)
                        val topMarginPx = host.getDimen(CommonDimenRes.common_outer_margin)
                        val rightMarginPx = host.getDimen(CommonDimenRes.common_outer_margin)
                        val bottomMarginPx =
                            host.getDimen(DimenResources.chat_with_support_bottom_margin)
                        // The cast fails unless the card's layout params are
                        // ConstraintLayout.LayoutParams.
                        cardView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            setMargins(leftMarginPx, topMarginPx, rightMarginPx, bottomMarginPx)
                        }
                    } else {
                        cardView.setCardBackgroundColor(host.getColor(CommonColorResources.background))
                    }
                }
                return Unit
            }
            else -> {
                val value = o as Boolean
                (host.binding() as SupportBinding).views.indicator.apply {
                    setVisibility(if (!value) 8 else 0)
                    // The text is set to 1 whether the indicator is shown or hidden.
                    text = "1"
                }
                return Unit
            }
        }
    }
}
