/*
 * Inflates the support screen layout and wraps its root and five frame placeholders in a binding.
 * Inflation never attaches the view, so attaching is done by hand when requested. Each placeholder
 * is looked up by id, and a missing one aborts the build with an exception naming that resource.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

object SupportFragmentBindingFactory : Function3<LayoutInflater, ViewGroup?, Boolean, SupportFragmentBinding> {
	override operator fun invoke(
		inflater      : LayoutInflater,
		container     : ViewGroup?,
		attachToParent: Boolean
	): SupportFragmentBinding {

		// With attachToRoot set to false, inflate returns the layout's own root rather than the
		// container, which the cast below relies on.
		val view = inflater.inflate(SupportLayoutIds.support_fragment, container, false)
		if (attachToParent) {
			// Throws if attachToParent is true while container is null.
			container!!.addView(view)
		}

		val supportFaqPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, SupportViewIds.support_faq_placeholder) ?: view.throwMissing(SupportViewIds.support_faq_placeholder)
		val supportIssueCategoriesPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, SupportViewIds.support_issue_categories_placeholder) ?: view.throwMissing(SupportViewIds.support_issue_categories_placeholder)
		val supportNeedHelpPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, SupportViewIds.support_need_help_placeholder) ?: view.throwMissing(SupportViewIds.support_need_help_placeholder)
		val supportPopularQuestionsPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, SupportViewIds.support_popular_questions_placeholder) ?: view.throwMissing(SupportViewIds.support_popular_questions_placeholder)
		val supportTutorialsPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, SupportViewIds.support_tutorials_placeholder) ?: view.throwMissing(SupportViewIds.support_tutorials_placeholder)

		// Fails with a ClassCastException if the layout's root is not a ConstraintLayout.
		return SupportFragmentBinding(
			view as ConstraintLayout,
			supportFaqPlaceholder,
			supportIssueCategoriesPlaceholder,
			supportNeedHelpPlaceholder,
			supportPopularQuestionsPlaceholder,
			supportTutorialsPlaceholder
		)
	}

	/**
	 * Returns Nothing, so it can serve as the right side of each elvis lookup above.
	 */
	private fun View.throwMissing(id: Int): Nothing {
		val name = resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: $name")
	}
}
