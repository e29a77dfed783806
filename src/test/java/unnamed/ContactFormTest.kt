package unnamed

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat's contact form: shown when no agent answers, it refuses an invalid e-mail and sends a valid form once. */
@RunWith(RobolectricTestRunner::class)
class ContactFormTest {

    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    private fun ContactFormBinding.settle() {
        shadowOf(Looper.getMainLooper()).idle()
        executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInvalidEmailKeepsTheFormFromBeingSentAndAValidFormIsSentOnce() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val context = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light_NoActionBar)
        val forms = ContactFormRepository()
        val vm = ContactFormViewModel(ChatStorage(app), forms, AgentRepository())
        val binding = ContactFormBinding(LayoutInflater.from(context).inflate(R.layout.dg_item_contact_form, null))
        binding.lifecycleOwner = Owner()
        binding.setVariable(0, vm)

        forms.setTimeoutVisible(true)
        binding.settle()
        assertEquals(1, forms.getSessionState().value.contactFormCount)
        assertFalse(binding.submitButton.isEnabled)

        binding.nameInput.setText("Ann")
        binding.phoneInput.setText("+1 555 123 4567")
        binding.emailInput.setText("ann.example.com")
        binding.settle()
        assertEquals(false, vm.isEmailValid.value)
        assertFalse(binding.emailLayout.isEndIconVisible)
        assertFalse(binding.submitButton.isEnabled)

        binding.emailInput.setText("  ann@example.com ")
        binding.settle()
        assertTrue(binding.emailLayout.isEndIconVisible)
        assertTrue(binding.submitButton.isEnabled)

        binding.submitButton.performClick()
        binding.settle()
        val state = forms.getSessionState().value
        assertTrue(state.hasSentContactForm)
        assertEquals("Ann", state.contactForm!!.name)
        assertEquals("+1 555 123 4567", state.contactForm!!.phone)
        assertEquals("  ann@example.com ", state.contactForm!!.email)
        assertEquals(true, vm.hasSentContactForm.value)
        // A sent form no longer takes input.
        assertFalse(binding.emailLayout.isEnabled)

        // A second submit does not replace the sent details, and a timeout ending keeps the form.
        binding.nameInput.setText("Bob")
        binding.submitButton.performClick()
        forms.setTimeoutVisible(false)
        binding.settle()
        assertEquals("Ann", forms.getSessionState().value.name)
    }
}
