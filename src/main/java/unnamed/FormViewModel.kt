package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * A form screen's view model over its e-mail field: the field's text ([emailInput]), its last
 * validation result ([emailValidState]) and whether the field is filled in ([formState]). The
 * screen starts its observers with [observeState] (the subclasses' work).
 */
abstract class FormViewModel(private val emailValidation: ValidationUseCase) : ViewModel() {

    val emailInput = MutableStateFlow("")

    val emailValidState = MutableStateFlow<ValidationResult>(ValidationSuccess)

    val formState: Flow<Boolean> = emailInput.map { it.isNotBlank() }

    open fun observeState() {}

    /** The screen is shown again. */
    open fun onScreenResumed() {}
}
