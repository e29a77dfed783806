package unnamed

import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * The account screen's activation step card (ActivationStepFragment over ActivationPresenter), under
 * the names the fragment reads.
 */

/** One activation step as the card shows it: texts, image and progress in percent. */
data class ActivationStepState(
    val title: CharSequence,
    val subtitle: CharSequence,
    val description: CharSequence,
    @DrawableRes val image: Int,
    val progress: Int,
)

/** The steps the card lists while the activation is on (none: the card is hidden). */
@Suppress("UNCHECKED_CAST")
val ActivationPresenter.steps: Flow<List<*>>
    get() = getReporter() as Flow<List<*>>

/** The copy events: each value the card puts on the clipboard. */
val ActivationPresenter.activationState: Flow<Any?>
    get() = getStepsHolder()

/** The step the card shows: the first step left. */
val ActivationPresenter.stateFlow: Flow<ActivationStepState>
    get() = steps.mapNotNull { it.firstOrNull() as? ActivationStepState }

/** How many steps are left. */
val ActivationPresenter.dataFlow: Flow<Int>
    get() = steps.map { it.size }

/** Whether the account still has activation steps to take (the warning indicator shows). */
val ActivationPresenter.warningFlow: Flow<Boolean>
    get() = steps.map { it.isNotEmpty() }

/** Puts the value's text on the clipboard. */
fun ClipboardService.copyToClipboard(value: Any?) {
    val text = value.toString()
    copyText(text, text)
}

fun ImageView.setDrawable(@DrawableRes id: Int) = setImageResource(id)

fun ImageView.setImage(@DrawableRes id: Int) = setImageResource(id)
