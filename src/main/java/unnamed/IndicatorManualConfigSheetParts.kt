package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * One indicator's block of the manual configuration sheet (layout
 * indicator_manual_config_bottom_sheet_edit_block): its colour mark, its name and the rows of its
 * fields.
 */
class IndicatorManualConfigBottomSheetEditBlockBinding(
    @JvmField val rootView: View,
    @JvmField val indicatorManualConfigColor: ImageView,
    @JvmField val indicatorManualConfigName: TextView,
    @JvmField val indicatorManualConfigFields: LinearLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IndicatorManualConfigBottomSheetEditBlockBinding {
            val view = inflater.inflate(R.layout.indicator_manual_config_bottom_sheet_edit_block, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = IndicatorManualConfigBottomSheetEditBlockBinding(
            view,
            view.findViewById<View>(R.id.indicator_manual_config_color) as ImageView,
            view.findViewById<View>(R.id.indicator_manual_config_name) as TextView,
            view.findViewById<View>(R.id.indicator_manual_config_fields) as LinearLayout,
        )
    }
}

/**
 * One field row of a manual-configuration block (layout
 * indicator_manual_config_bottom_sheet_edit_field): its value and the step buttons.
 */
class IndicatorManualConfigBottomSheetEditFieldBinding(
    @JvmField val rootView: View,
    @JvmField val minusButton: View,
    @JvmField val indicatorEdittext: EditText,
    @JvmField val plusButton: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): IndicatorManualConfigBottomSheetEditFieldBinding {
            val view = inflater.inflate(R.layout.indicator_manual_config_bottom_sheet_edit_field, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = IndicatorManualConfigBottomSheetEditFieldBinding(
            view,
            view.findViewById<View>(R.id.minus_button) as View,
            view.findViewById<View>(R.id.indicator_edittext) as EditText,
            view.findViewById<View>(R.id.plus_button) as View,
        )
    }
}

/** A field row's views under the name the block's holder binds them by. */
typealias ViewWrapper = IndicatorManualConfigBottomSheetEditFieldBinding

/** The child views of [group], in order. */
internal fun childViews(group: ViewGroup): Sequence<View> = group.children

/**
 * Shows [text] in the field unless it shows it already (so the user's typing is not rewritten and
 * its text watchers do not run again), with the cursor at its end.
 */
internal fun EditText.setEditTextTextSafely(text: String) {
    if (this.text?.toString() == text) return
    setText(text)
    setSelection(text.length)
}

/**
 * The manual-configuration blocks' diff (kind 6 of the shared item diff, written in place): the
 * same block by its id; a payload (values only) when the same fields changed values.
 */
@Suppress("FunctionName")
internal fun ItemDiffCallback(kind: Int): DiffUtil.ItemCallback<IndicatorGroup> {
    require(kind == 6) { "No item diff of kind $kind" }
    return object : DiffUtil.ItemCallback<IndicatorGroup>() {
        override fun areItemsTheSame(oldItem: IndicatorGroup, newItem: IndicatorGroup) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: IndicatorGroup, newItem: IndicatorGroup) = oldItem == newItem

        override fun getChangePayload(oldItem: IndicatorGroup, newItem: IndicatorGroup): Any? {
            val oldValues = oldItem.fields.associate { it.id to it.current }
            val newValues = newItem.fields.associate { it.id to it.current }
            return if (oldItem.id == newItem.id && oldValues.keys == newValues.keys &&
                oldValues.values.toList() != newValues.values.toList()
            ) true else null
        }
    }
}
