/*
 * Exposes a contact form's inputs, per-field validity and send permission as observable values
 * built from the repository's session state. Each input mirrors the entry's name, phone or email,
 * and a shared CanSendState takes the entry's stored flags and then has single flags replaced as
 * inputs change. Agent availability comes straight from AgentRepository.
 */
package unnamed

public class ContactFormViewModel(
    storage: Storage,
    val contactFormRepository: ContactFormRepository,
    agentRepository: AgentRepository
) : BaseViewModel() {
    /**
     * Every input and the sent flag observe this, so each new session state overwrites what the
     * user typed.
     */
    private val entry: androidx.lifecycle.LiveData<ContactFormState> = contactFormRepository.getSessionState()

    public val nameInput: ObservableValue<String>
    public val phoneInput: ObservableValue<String>
    public val emailInput: ObservableValue<String>

    public val isNameValid: ObservableValue<Boolean>
    public val isPhoneValid: ObservableValue<Boolean>
    public val isEmailValid: ObservableValue<Boolean>

    public val hasSentContactForm: ObservableValue<Boolean>
    public val canSendContactForm: ObservableValue<Boolean>

    public val hasAgentOnline: ObservableValue<Boolean>

    init {
        val nameInput = ObservableValue<String>()
        // Starts empty so observers and validators see a non-null string before the entry emits.
        nameInput.value = ""
        nameInput.addSource(this.entry) { state ->
            nameInput.value = state.name
        }
        this.nameInput = nameInput

        val phoneInput = ObservableValue<String>()
        phoneInput.value = ""
        phoneInput.addSource(this.entry) { state ->
            phoneInput.value = state.phone
        }
        this.phoneInput = phoneInput

        val emailInput = ObservableValue<String>()
        emailInput.value = ""
        emailInput.addSource(this.entry) { state ->
            emailInput.value = state.email
        }
        this.emailInput = emailInput

        // Validation state, updated from the stored entry and from each input
        val canSendState = ObservableValue<CanSendState>()
        // All fields start invalid, so sending stays disabled until every input is valid.
        canSendState.value = CanSendState(false, false, false, false)
        // A new entry replaces the whole state, including flags the inputs had set, until each
        // input emits again.
        canSendState.addSource(this.entry) { state ->
            canSendState.value = state.canSendContactForm
        }
        // Each input patches only its own flag by the form's rules (CanSendState): whitespace-only
        // text is invalid, and the phone and e-mail must match their patterns.
        canSendState.addSource(this.nameInput) { name ->
            canSendState.value = canSendState.value?.copy(isNameValid = CanSendState.isNameValid(name))
        }
        canSendState.addSource(this.phoneInput) { phone ->
            canSendState.value = canSendState.value?.copy(isPhoneValid = CanSendState.isPhoneValid(phone))
        }
        canSendState.addSource(this.emailInput) { email ->
            canSendState.value = canSendState.value?.copy(isEmailValid = CanSendState.isEmailValid(email))
        }

        // These flags project the shared state, so they change together with canSendContactForm.
        this.isNameValid = EditTextUtils.map(canSendState) { canSend ->
            canSend.isNameValid
        }
        this.isPhoneValid = EditTextUtils.map(canSendState) { canSend ->
            canSend.isPhoneValid
        }
        this.isEmailValid = EditTextUtils.map(canSendState) { canSend ->
            canSend.isEmailValid
        }

        this.hasSentContactForm = EditTextUtils.map(this.entry) { obj ->
            obj.hasSentContactForm
        }
        // The sent flag is read when canSendState changes, and a null entry counts as not sent.
        // For example, valid name, phone and email with a sent entry give false.
        this.canSendContactForm = EditTextUtils.map(canSendState) { canSend ->
            canSend.isNameValid && canSend.isPhoneValid && canSend.isEmailValid &&
                this.entry.value?.hasSentContactForm != true
        }

        val hasAgentOnline = agentRepository.hasAgentOnline()
        // Identity mapping that republishes the repository's agent availability as this field.
        this.hasAgentOnline = EditTextUtils.map(hasAgentOnline) { hasAgentOnline2 ->
            hasAgentOnline2
        }
    }
}
