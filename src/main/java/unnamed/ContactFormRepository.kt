package unnamed

import com.fensanix.sdk.model.repository.contacts.ContactForm

/**
 * The chat's contact form: whether it is shown (a form in the state) and whether the client has
 * sent it, with the details sent. The chat shows an empty form when no agent answers in time
 * ([setTimeoutVisible]); sending it keeps the details and marks it sent, which lets the chat hand
 * on the client's waiting message.
 */
class ContactFormRepository : ContactFormController {

    private val state = MainThreadStateLiveData(ContactFormState())

    /** Keeps [contactForm] as the client's details and marks the form sent; a sent form is not replaced. */
    @Synchronized
    override fun submitContactForm(contactForm: ContactForm) {
        val current = state.value
        if (current.hasSentContactForm) return
        publish(current.copy(hasSentContactForm = true, contactForm = contactForm))
    }

    /** Hides the form; whether it was sent stays. */
    @Synchronized
    override fun dismiss() {
        publish(state.value.copy(contactForm = null))
    }

    /** Forgets the form and whether it was sent (a new chat session). */
    @Synchronized
    override fun clear() {
        publish(ContactFormState())
    }

    /**
     * [hasTimeout] true: no agent answered in time, so an empty form is shown unless one already is;
     * false: a form not yet sent is hidden again.
     */
    @Synchronized
    override fun setTimeoutVisible(hasTimeout: Boolean) {
        val current = state.value
        when {
            hasTimeout && current.contactForm == null -> publish(current.copy(contactForm = ContactForm()))
            !hasTimeout && !current.hasSentContactForm && current.contactForm != null -> publish(current.copy(contactForm = null))
        }
    }

    override fun getSessionState(): MainThreadStateLiveData<ContactFormState> = state

    private fun publish(newState: ContactFormState) {
        state.value = newState
    }
}
