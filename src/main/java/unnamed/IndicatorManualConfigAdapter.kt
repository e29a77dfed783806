/*
 * Binds indicator groups to rows that show a title, a tinted colour swatch and one editable view
 * per indicator field. A full bind first resizes the row's field container to the group's field
 * count. New field views get listeners that send edits, plus, minus and focus loss to the
 * constructor callbacks. Each view is then tagged with its field id and given an input type, and
 * the group goes to the holder's bind. A bind that carries payloads calls only that holder bind
 * and skips all layout work.
 */
package unnamed

import android.content.res.ColorStateList
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.indices
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter

internal class IndicatorManualConfigAdapter(
    private val onEdit: (fieldId: IndicatorFieldId, value: String) -> Unit,
    private val onPlus: (fieldId: IndicatorFieldId) -> Unit,
    private val onMinus: (fieldId: IndicatorFieldId) -> Unit,
    private val onFocusExit: (fieldId: IndicatorFieldId) -> Unit,
    private val onClearFocus: () -> Unit
) : ListAdapter<IndicatorGroup, IndicatorFieldsHolder>(IndicatorFieldsHolder.diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
		IndicatorFieldsHolder(
			IndicatorManualConfigBottomSheetEditBlockBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			),
			onEdit,
			onPlus,
			onMinus,
			onFocusExit,
			onClearFocus
		)

	override fun onBindViewHolder(holder: IndicatorFieldsHolder, position: Int) {
		val indicator = getItem(position)
		with(holder) {
			binding.root.context.let { context ->
				with(binding) {
					// Tapping the row outside the fields calls onClearFocus.
					root.setOnClickListener { onClearFocus() }
					indicatorManualConfigName.text = indicator.title
					indicatorManualConfigColor.imageTintList =
						ColorStateList.valueOf(
							ContextCompat.getColor(
								context,
								indicator.colorRes
							)
						)
					val fields = indicator.fields
					// Keep exactly one field view per indicator field
					while (fields.size < indicatorManualConfigFields.childCount) {
						// Views are removed from the end, so the views kept at the front keep
						// their listeners and are retagged below; with 4 views and 2 fields, views
						// 0 and 1 remain.
						indicatorManualConfigFields.removeViewAt(indicatorManualConfigFields.indices.last)
					}
					while (fields.size > indicatorManualConfigFields.childCount) {
						val field =
							IndicatorManualConfigBottomSheetEditFieldBinding.inflate(
								LayoutInflater.from(context),
								indicatorManualConfigFields,
								false
							)
						// Listeners are attached only when a view is created and read the id of
						// the field currently bound to that view from its tag.
						with(fields[indicatorManualConfigFields.childCount]) {
							field.root.tag = id
							with(field) {
								indicatorEdittext.doAfterTextChanged { text ->
									onEdit(field.root.tag as IndicatorFieldId, text.toString())
								}
								plusButton.setOnClickListener {
									onPlus(field.root.tag as IndicatorFieldId)
								}
								minusButton.setOnClickListener {
									onMinus(field.root.tag as IndicatorFieldId)
								}
								indicatorEdittext.setOnFocusChangeListener { _, hasFocus ->
									if (!hasFocus) onFocusExit(field.root.tag as IndicatorFieldId)
								}
							}
						}
						// Each addView raises childCount, which ends the loop once it equals
						// fields.size.
						indicatorManualConfigFields.addView(field.root)
					}
					// bind only wraps child views that already exist, so this covers both new
					// views and views kept from earlier binds.
					val fieldWrappers = indicatorManualConfigFields.children
						.map(IndicatorManualConfigBottomSheetEditFieldBinding::bind).toList()
					for ((indicatorField, wrapper) in fields.zip(fieldWrappers)) {
						with(wrapper) {
							// The tag is reset because a reused view may still carry another
							// field's id, and its listeners read this tag.
							root.tag = indicatorField.id
							// Double values also accept a decimal separator
							indicatorEdittext.inputType =
								if (indicatorField.current is Double) InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
								else InputType.TYPE_CLASS_NUMBER
						}
					}
					// Called last, once the views and tags match the group's fields.
					holder.bind(indicator)
				}
			}
		}
	}

	override fun onBindViewHolder(holder: IndicatorFieldsHolder, position: Int, payloads: MutableList<Any>) {
		// With no payloads this is a full rebind, and super sends it to the two-argument
		// onBindViewHolder.
		if (payloads.isEmpty()) {
			super.onBindViewHolder(holder, position, payloads)
		} else {
			// When payloads are present only the holder's bind runs, so field views are neither
			// added, removed nor retagged, and the payload contents are not read.
			with(holder) {
				bind(getItem(position))
			}
		}
	}
}
