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

    /** The form's fields, empty when there is no form. */
    val name: String get() = contactForm?.name ?: ""
    val phone: String get() = contactForm?.phone ?: ""
    val email: String get() = contactForm?.email ?: ""

    /** The validity of the form's fields; a sent form no longer takes input. */
    val canSendContactForm: CanSendState
        get() = CanSendState(
            !hasSentContactForm,
            CanSendState.isNameValid(name),
            CanSendState.isPhoneValid(phone),
            CanSendState.isEmailValid(email),
        )
}
