package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView

class InstructionViewHolder : BindingProvider {
	private var binding: InstructionItemBinding? = null

	override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
		val view = inflater.inflate(R.layout.instruction_item, container, false)
		// id tracks the view being looked up, so the exception names the first one missing.
		var id = R.id.description
		val description = ViewBindings.findChildViewById<TextView>(view, id)
		if (description != null) {
			id = R.id.title
			val title = ViewBindings.findChildViewById<TextView>(view, id)
			if (title != null) {
				binding = InstructionItemBinding(
						view as MaterialCardView,
						description,
						title
				)
				return view
			}
		}
		// Reached when either child view is missing from the inflated layout.
		throw NullPointerException(
				"Missing required view with ID: ${view.resources.getResourceName(id)}"
		)
	}

	override fun onDestroyView() {
		binding = null
	}

	/**
	 * Throws if read before createView or after onDestroyView.
	 */
	val title: TextView
		get() = binding!!.title

	/** The step's views (its description among them), as the instruction list's adapter reads them; null outside createView..onDestroyView. */
	val descriptionHolder: InstructionItemBinding?
		get() = binding

}
