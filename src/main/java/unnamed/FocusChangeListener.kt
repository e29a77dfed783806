/*
 * Handles focus changes for several screens, with classId choosing how target is cast and what is
 * updated. Form-style branches update a field state and then push its derived view state to a
 * LiveData-like holder. Another branch starts validation in the view model. The last branch
 * updates an editor controller's focus and layout.
 */
package unnamed

import android.view.View

class FocusChangeListener(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val target = this.target
        // target must match the type its branch expects, or the cast throws ClassCastException.
        when (this.classId) {
            0 -> {
                val fragment = target as InputFragment
                val viewModel = fragment.viewModel!! as InputViewModel
                val fieldState = viewModel.fieldState
                // The highlight is cleared only when focus is lost; gaining focus leaves it as it
                // was.
                if (fieldState.highlighted && !hasFocus) {
                    fieldState.highlighted = false
                }
                fieldState.focused = hasFocus
                // The view state is built only after both flags are set, so it always reflects the
                // new focus.
                val viewState = fieldState.toViewState()
                viewModel.viewState.setValue(viewState)
            }

            1 -> {
                val fragment = target as FormFragment
                val viewModel = fragment.viewModel!! as FormViewModel
                val fieldState = viewModel.fieldState
                if (fieldState.highlighted && !hasFocus) {
                    fieldState.highlighted = false
                }
                fieldState.focused = hasFocus
                val viewState = fieldState.toViewState()
                viewModel.viewState.setValue(viewState)
            }

            2 -> {
                val fragment = target as FocusFragment
                (fragment.viewModel!! as FocusViewModel).focusState.setValue(hasFocus)
            }

            3 -> {
                val fragment = target as ValidatingFragment
                // Validation starts only when the field loses focus.
                if (!hasFocus) {
                    val viewModel = fragment.viewModel!! as ValidatingViewModel
                    CoreSupport.launchIn(viewModel, ValidateBlock(viewModel, null))
                }
            }

            4 -> {
                val field = target as FocusAwareView
                // hasFocus is not used here; the field re-applies whatever state it currently
                // reports.
                field.applyState(field.currentState())
            }

            else -> {
                val controller = target as EditorController
                controller.focused = hasFocus
                controller.updateViews()
                // The views are refreshed before collapsing, and pendingInput is cleared only on
                // focus loss.
                if (!hasFocus) {
                    controller.setExpanded(false)
                    controller.pendingInput = false
                }
            }
        }
    }

}
