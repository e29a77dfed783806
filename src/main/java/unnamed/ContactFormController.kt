package unnamed

import com.fensanix.sdk.model.repository.contacts.ContactForm

interface ContactFormController {
    fun submitContactForm(contactForm: ContactForm)

    fun dismiss()

    fun clear()

    fun setTimeoutVisible(hasTimeout: Boolean)

    /**
     * Returns the contact form's state (ContactFormState) wrapped for main-thread observation.
     */
    fun getSessionState(): MainThreadStateLiveData<ContactFormState>

}
