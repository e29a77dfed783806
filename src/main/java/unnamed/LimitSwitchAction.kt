/*
 * Collects values from a flow and applies each one to the profit-limit and loss-limit views of a
 * layout binding, with the constructor's type fixing which kind of value arrives and which views
 * it updates. Types 0 and 3 sync a switch and its blocking view. Types 1 and 4 write a formatted
 * currency amount into a subtitle. Types 2 and 5 fill a value field and a currency field and set
 * whether they can be used, and any other type moves input focus between the two value fields.
 * Each emit casts its value to the class its type expects, so an instance must be collected only
 * from a flow of that class.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency

internal class LimitSwitchAction(
    owner: CoroutineScope, private val binding: LimitBinding, val host: ProfitLimitFragment, private val type: Int) : FlowCollector<Any> {

    /**
     * Takes host and binding in the reverse order and delegates to the primary constructor
     * unchanged.
     */
    constructor(owner: CoroutineScope, host: ProfitLimitFragment, binding: LimitBinding, type: Int) : this(owner, binding, host, type)

    // type selects which of the profit and loss limit collectors this instance acts as
    override suspend fun emit(o: Any): Unit = when (type) {
        // The profit switch branch, which branch 3 mirrors for the loss switch.
        0 -> {
            o as SwitchState
            host.setSwitchEnabled(binding.maximumProfitSwitch, o.locked)
            // The blocking view covers the section while the state is not locked, and it is
            // removed once the state is locked.
            binding.profitLimitNotActivatedBlockingView.visibility = if (!o.locked) View.VISIBLE else View.GONE
            val layoutSwitch = binding.maximumProfitSwitch
            // isChecked is written only when it differs from the emitted state, so a repeated
            // state leaves the switch untouched.
            if (o.checked != layoutSwitch.isChecked) layoutSwitch.isChecked = o.checked
            Unit
        }
        1 -> {
            o as CurrencyAmount
            val textView = binding.maximumProfitBottomSubTitle
            val resId = StringResources.robot_will_stopped_text
            val str = AmountConverter.convert(o.value)
            // The upper-cased code picks the format: "DEMO" gets a custom symbol, and any other
            // code is looked up as an ISO currency.
            val uppercase2 = o.currencyCode.uppercase()
            // an unknown currency code makes Currency.getInstance throw; the code is then appended to a plain number
            val format = try {
                when (uppercase2) {
                    "DEMO" -> NumberFormat.getCurrencyInstance().apply {
                        (this as DecimalFormat).decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                            // DEMO is not an ISO currency, so it keeps the default locale's
                            // currency format and only replaces its symbol.
                            currencySymbol = "Đ"
                        }
                    }
                    else -> NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(uppercase2)
                    }
                }
            } catch (th: IllegalArgumentException) {
                null
            }
            val value = if (format != null) {
                // Zero fraction digits drop cents, so in a US locale 1234.4 in USD shows as
                // $1,234.
                format.maximumFractionDigits = 0
                format.format(str)
            } else {
                // Fallback for an unknown code: a value of 1234567 with code XYZ gives 1,234,567
                // XYZ in a locale that groups digits with commas.
                DecimalFormat("###,###,##0").format(str).toString() + " " + uppercase2.uppercase()
            }
            // \u202a is the left-to-right embedding mark
            textView.text = host.getString(resId, "\u202a" + BidiWrapper.wrap(value))
            Unit
        }
        2 -> {
            o as LimitValueState
            // toLong drops any fraction of the value before it is shown, so 12.9 appears as 12.
            setText(binding.maximumProfitValue, o.value.toLong().toString())
            val textView3 = binding.maximumProfitValue
            val enabled = o.enabled
            // One flag drives every interaction property, so a disabled field can be neither
            // tapped nor focused. Only the value field also gets isActivated.
            textView3.isActivated = enabled
            textView3.isEnabled = enabled
            textView3.isClickable = enabled
            textView3.isFocusable = enabled
            textView3.isFocusableInTouchMode = enabled
            val editText = binding.maximumProfitCurrencyValue
            // The profit amount is shown unsigned. The loss branch at 128 prefixes a minus sign.
            setText(editText, DelayUtils.format(o.amount))
            val enabled2 = o.enabled
            editText.isEnabled = enabled2
            editText.isClickable = enabled2
            editText.isFocusable = enabled2
            editText.isFocusableInTouchMode = enabled2
            Unit
        }
        3 -> {
            o as SwitchState
            host.setSwitchEnabled(binding.lossLimitSwitch, o.locked)
            // Same rule as the profit switch: the loss section stays blocked until its state is
            // locked.
            binding.lossLimitNotActivatedBlockingView.visibility = if (!o.locked) View.VISIBLE else View.GONE
            val layoutSwitch2 = binding.lossLimitSwitch
            if (o.checked != layoutSwitch2.isChecked) layoutSwitch2.isChecked = o.checked
            Unit
        }
        4 -> {
            o as CurrencyAmount
            val textView4 = binding.lossLimitBottomSubTitle
            val resId2 = StringResources.robot_will_stopped_text
            val str2 = AmountConverter.convert(o.value)
            val uppercase3 = o.currencyCode.uppercase()
            // an unknown currency code makes Currency.getInstance throw; the code is then appended to a plain number
            val format2 = try {
                when (uppercase3) {
                    "DEMO" -> NumberFormat.getCurrencyInstance().apply {
                        (this as DecimalFormat).decimalFormatSymbols = DecimalFormatSymbols.getInstance().apply {
                            currencySymbol = "Đ"
                        }
                    }
                    else -> NumberFormat.getCurrencyInstance().apply {
                        currency = Currency.getInstance(uppercase3)
                    }
                }
            } catch (th2: IllegalArgumentException) {
                null
            }
            val value2 = if (format2 != null) {
                format2.maximumFractionDigits = 0
                format2.format(str2)
            } else {
                DecimalFormat("###,###,##0").format(str2).toString() + " " + uppercase3.uppercase()
            }
            // \u202a is the left-to-right embedding mark
            textView4.text = host.getString(resId2, "\u202a" + BidiWrapper.wrap(value2))
            Unit
        }
        5 -> {
            o as LimitValueState
            setText(binding.lossLimitValue, o.value.toLong().toString())
            val textView6 = binding.lossLimitValue
            val enabled3 = o.enabled
            textView6.isActivated = enabled3
            textView6.isEnabled = enabled3
            textView6.isClickable = enabled3
            textView6.isFocusable = enabled3
            textView6.isFocusableInTouchMode = enabled3
            val editText2 = binding.lossLimitCurrencyValue
            // The leading "-" makes the loss amount read as negative, whatever the formatter
            // returns.
            setText(editText2, "-" + DelayUtils.format(o.amount))
            val enabled4 = o.enabled
            editText2.isEnabled = enabled4
            editText2.isClickable = enabled4
            editText2.isFocusable = enabled4
            editText2.isFocusableInTouchMode = enabled4
            Unit
        }
        else -> {
            // Any type outside 0 to 5 lands here, so a non-LimitAction value throws
            // ClassCastException.
            o as LimitAction
            when (o) {
                // Focusing one field releases the other: it loses focus and becomes unfocusable
                // but stays clickable, so it still receives taps.
                LimitAction.PROFIT -> {
                    host.focusInput(binding.maximumProfitValue)
                    val lossLimitValue = binding.lossLimitValue
                    lossLimitValue.clearFocus()
                    lossLimitValue.isClickable = true
                    lossLimitValue.isFocusable = false
                    lossLimitValue.isFocusableInTouchMode = false
                }
                LimitAction.LOSS -> {
                    host.focusInput(binding.lossLimitValue)
                    val maximumProfitValue = binding.maximumProfitValue
                    maximumProfitValue.clearFocus()
                    maximumProfitValue.isClickable = true
                    maximumProfitValue.isFocusable = false
                    maximumProfitValue.isFocusableInTouchMode = false
                }
                // CLEAR releases both value fields the same way, leaving neither focused.
                LimitAction.CLEAR -> {
                    val textView7 = binding.maximumProfitValue
                    textView7.clearFocus()
                    textView7.isClickable = true
                    textView7.isFocusable = false
                    textView7.isFocusableInTouchMode = false
                    val lossLimitValue = binding.lossLimitValue
                    lossLimitValue.clearFocus()
                    lossLimitValue.isClickable = true
                    lossLimitValue.isFocusable = false
                    lossLimitValue.isFocusableInTouchMode = false
                }
                else -> {}
            }
            Unit
        }
    }
}
