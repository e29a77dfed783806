package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The base of the presenters of the e-mail forms (the forgot-password presenter,
 * CreateAccountPresenter): the scope their work runs in, the message pages (error dialogs) they
 * ask their screen to show, and the step to the two-factor screen each of them opens its own way.
 */
abstract class ValidatingPresenter(
    /** The form's e-mail check (the subclass keeps it and runs it on the typed e-mail). */
    emailValidationUseCase: EmailValidationUseCase,
) : ViewModel() {

    /** The presenter's own scope: its work stops when the presenter is cleared. */
    val presenterScope: CoroutineScope get() = viewModelScope

    /**
     * A message page: the title (a string resource, or [actualTitle] when given), the message, the
     * button's text, an optional icon and the action the button runs (null: the button only
     * closes the page).
     */
    data class Page(
        @StringRes val title: Int,
        val actualTitle: String?,
        @StringRes val message: Int,
        @StringRes val buttonText: Int,
        @DrawableRes val icon: Int?,
        val action: Any?,
    )

    private val pageChannel = Channel<Page>(Channel.BUFFERED)

    /** The pages to show, in the order they were asked for; each is taken by one collector. */
    val pages: Flow<Page> = pageChannel.receiveAsFlow()

    /** Opens the two-factor (Duo) screen. */
    abstract fun openDuoAuth()

    /** Asks the screen to show a message page; waits while the pages not yet shown fill the buffer. */
    suspend fun emitPage(
        @StringRes title: Int,
        actualTitle: String?,
        @StringRes message: Int,
        @StringRes buttonText: Int,
        @DrawableRes icon: Int?,
        action: Any?,
    ) {
        pageChannel.send(Page(title, actualTitle, message, buttonText, icon, action))
    }
}
