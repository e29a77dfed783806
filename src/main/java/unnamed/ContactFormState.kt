package unnamed

import com.fensanix.sdk.model.repository.contacts.ContactForm

data class ContactFormState(
    val hasSentContactForm: Boolean = false,
    val contactForm: ContactForm? = null,
) {
    /**
     * Is 1 when a contact form is present, otherwise 0.
     */
    val contactFormCount: Int
        get() = when {
            contactForm != null -> 1
            else -> 0
        }
}
