package unnamed

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.Flow

/**
 * The view model of a screen with one hinted input and an action (BaseHintFragment's): the typed
 * text goes in, the field's state comes out.
 */
interface HintViewModel {
    /** The field's status after each check (the hint the screen shows for it). */
    val emailStatus: Flow<EmailStatus>

    /** Whether the field shows its error. */
    val errorVisible: Flow<Boolean>

    /** Each value asks the screen to put the focus back on the field. */
    val hintEvents: Flow<Any?>

    /** Whether the screen's action button is enabled. */
    val actionEnabled: Flow<Boolean>

    /** The field's text, after each edit. */
    fun setText(text: String)

    /** Checks the field's current text again. */
    fun refresh()
}

/** The views of a screen with one hinted input and an action (BaseHintFragment's). */
interface HintBindingProvider : BindingProvider {
    /** The input the hint is about. */
    fun inputField(): EditText

    /** The screen's action button. */
    fun actionButton(): View

    /** The hint shown over the input (faded in and out with the field's error). */
    fun hintView(): View

    /** The layout around [inputField] (its error state). */
    fun inputLayout(): TextInputLayout
}
