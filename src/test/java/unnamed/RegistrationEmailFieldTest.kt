package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The registration form's e-mail field (the registration view models' ValidationUseCase
 * over the e-mail validator) refuses a malformed address as the user types it, and takes a
 * well-formed one.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationEmailFieldTest {

    @Test
    fun malformedEmailIsRefused() {
        val email = ValidationUseCase(EmailAddressValidator())
        email.isEmpty = false

        email.input = "trader.example.com"
        assertEquals(NotValidFieldState(RegistrationFieldError.DEFAULT), email.checkInput())

        email.input = "trader@example.com"
        assertEquals(ValidationSuccess, email.checkInput())
    }
}
