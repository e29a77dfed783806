package unnamed

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.fensanix.sdk.model.repository.contacts.ContactForm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's contact form: shown when no agent answers, refuses an invalid e-mail, sends a valid form once. */
@RunWith(RobolectricTestRunner::class)
class ContactFormTest {

    private fun <T> LiveData<T>.observed(): LiveData<T> = also { it.observeForever { } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anInvalidEmailKeepsTheFormFromBeingSentAndAValidFormIsSentOnce() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val forms = ContactFormRepository()
        val vm = ContactFormViewModel(ChatStorage(context), forms, AgentRepository())
        val canSend = vm.canSendContactForm.observed()
        val emailValid = vm.isEmailValid.observed()
        val sent = vm.hasSentContactForm.observed()
        vm.nameInput.observed()

        forms.setTimeoutVisible(true)
        idle()
        assertEquals(1, forms.getSessionState().value.contactFormCount)
        assertEquals(false, canSend.value)

        vm.nameInput.value = "Ann"
        vm.phoneInput.value = "+1 555 123 4567"
        vm.emailInput.value = "ann.example.com"
        idle()
        assertEquals(false, emailValid.value)
        assertEquals(false, canSend.value)

        vm.emailInput.value = "  ann@example.com "
        idle()
        assertEquals(true, emailValid.value)
        assertEquals(true, canSend.value)

        // What the form's submit button does with the inputs.
        forms.submitContactForm(ContactForm(vm.nameInput.value!!, vm.phoneInput.value!!, vm.emailInput.value!!))
        idle()
        assertEquals(true, sent.value)
        val state = forms.getSessionState().value
        assertTrue(state.hasSentContactForm)
        assertEquals("  ann@example.com ", state.contactForm!!.email)
        assertFalse(state.canSendContactForm.isEnabled)

        // A sent form is not replaced by a second submit, and a timeout after it keeps it.
        forms.submitContactForm(ContactForm("Bob", "+1 555 000 0000", "bob@example.com"))
        forms.setTimeoutVisible(false)
        idle()
        assertEquals("Ann", forms.getSessionState().value.name)
        assertEquals("Ann", vm.nameInput.value)
    }
}
