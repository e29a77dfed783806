package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/*
 * The wins-in-row sheet (ProfitLimitPopupDialog, WINS_IN_ROW_BOTTOM_SHEET): the members it reads of
 * its views (MotionViews, as WinsInRowDialogInflater builds them from wins_in_row_dialog) and of its
 * content (ClickActions), and the helpers its text and cup use.
 */

/** The cup (the layout's profit_limit_with_activation_dialog_cup). */
val MotionViews.profitLimitWithActivationDialogCup: ImageView get() = iconView

/** The title (profit_limit_with_activation_dialog_title). */
val MotionViews.title: TextView get() = secondTitleView

/** The text under the title (profit_limit_with_activation_dialog_amount). */
val MotionViews.text: TextView get() = titleView

/** The description (profit_limit_with_activation_dialog_description). */
val MotionViews.description: TextView get() = second

/** The wins-in-row sheet's views under the name its inflater (WinsInRowDialogInflater) builds them by. */
typealias WinsInRowDialogBinding = MotionViews

/** The first button (profit_limit_with_activation_dialog_active_button); the second is [MotionViews.secondButton]. */
val MotionViews.firstButton: MaterialButton get() = button

/** The cup shown full while highlighted, dimmed to 40% otherwise (as the limits part dims what is off). */
fun MotionViews.setCupHighlighted(highlighted: Boolean) {
    profitLimitWithActivationDialogCup.alpha = if (highlighted) 1f else 0.4f
}

/** How many profit-limit sheets the robot showed before this one in a row (the sheet picks its cup and title by it). */
val ClickActions.index: Int get() = dialogsInRowCount

/** The description's text (RobotTrading's you_have_reached_profit_description). */
val ClickActions.description: Int get() = descriptionResId

/** The first button's choice (DismissClickListener's index 0; the layout's active button): later, as on the activation sheet. */
val ClickActions.primaryAction: () -> Unit get() = onLaterClick

/** The second button's choice (the passive button): activate (the robot starts again). */
val ClickActions.secondaryAction: () -> Unit get() = onActivateClick

/** The wins-in-row sheet's button [index] pressed: the sheet closes, then its choice runs (DismissClickListener). */
fun ProfitLimitPopupDialog.dismiss(data: ClickActions, index: Int) {
    DismissClickListener(this, data, index).onClick(null)
}

/** A text made of parts (the wins-in-row sheet's amount): [block] appends them in turn. */
fun buildAmount(block: AmountTextBuilder.() -> Unit): CharSequence = AmountTextBuilder().apply(block).text

/** The parts of a [buildAmount] text. */
class AmountTextBuilder {
    val text = SpannableStringBuilder()

    /** The coloured parts of the text, appended by [block]. */
    fun textColorOptions(block: AmountTextBuilder.() -> Unit) = block()

    /** [appendText] in [color]. */
    fun appendPartialColored(appendText: String, color: Int) {
        val start = text.length
        text.append(appendText)
        text.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The string [resId]. */
    fun appendString(resId: Int) {
        text.append(ContextProvider.context.getString(resId))
    }
}

/** The app's context, for code with no view or screen at hand (the app sets it as it starts). */
@SuppressLint("StaticFieldLeak")
object ContextProvider {
    lateinit var context: Context
}

/** The app's typefaces. */
object FontsProvider {
    val fonts = Fonts()
}

/** The typefaces the app's texts are set in: [semibold], the system's medium sans-serif. */
class Fonts {
    val semibold: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
