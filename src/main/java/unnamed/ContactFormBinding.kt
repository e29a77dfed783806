/*
 * Binds a contact form layout to a ContactFormViewModel. It keeps a mask of pending-change bits,
 * and executeBindings reads the view model's LiveData fields for the set bits. It pushes their
 * values into the three inputs, their end icons, the enabled state of the layouts and submit
 * button, and the visibility of a message text. Observed LiveData changes come back through
 * onFieldChange, which ORs one bit per registration slot and returns true so the data-binding
 * framework schedules the next pass. Submitting reads the three input values from the view model
 * and hands a ContactForm to its repository.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R.id as DataBindingIds
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fensanix.sdk.model.repository.contacts.ContactForm

/**
 * The array comes from mapBindings with ten slots: slot 9 is the view located through sIdsToViews,
 * and the others are passed to FormBinding or kept as the layouts below.
 */
public class ContactFormBinding private constructor(
        view: View,
        os: Array<Any?>
) : FormBinding(view, os[9] as AppCompatTextView, os[7] as MaterialButton, os[6] as TextInputEditText, os[2] as TextInputEditText, os[4] as TextInputEditText), OnSubmitFormListener {
    @JvmField
    val emailTextWatcher: BaseViewBinding_EmailTextAttrChanged = BaseViewBinding_EmailTextAttrChanged(this)

    @JvmField
    val nameTextWatcher: BaseViewBinding_NameTextAttrChanged = BaseViewBinding_NameTextAttrChanged(this, 3)

    @JvmField
    val phoneTextWatcher: BaseViewBinding_PhoneTextAttrChanged = BaseViewBinding_PhoneTextAttrChanged(this, 5)

    /**
     * Pending-change bits, always read and written under synchronized(this). 0x1 to 0x100 belong
     * to the nine observed LiveData slots, 0x400 to a new view model and 0x800 to a full rebind.
     * 0x1000 to 0x8000 are only ever set on the local copy inside executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val nameLayout: TextInputLayout

    @JvmField
    val phoneLayout: TextInputLayout

    @JvmField
    val emailLayout: TextInputLayout

    @JvmField
    val messageText: AppCompatTextView

    @JvmField
    val submitClickListener: SubmitClickListener

    /**
     * Clears the views' tags, tags the root view with this binding, then sets 0x800 so the first
     * executeBindings reads every field and installs the click listener and text watchers.
     */
    init {
        (os[0] as LinearLayoutCompat).setTag(null)
        this.nameLayout = os[1] as TextInputLayout
        this.nameLayout.setTag(null)
        this.phoneLayout = os[3] as TextInputLayout
        this.phoneLayout.setTag(null)
        this.emailLayout = os[5] as TextInputLayout
        this.emailLayout.setTag(null)
        this.messageText = os[8] as AppCompatTextView
        this.messageText.setTag(null)
        this.submitButton.setTag(null)
        this.emailInput.setTag(null)
        this.nameInput.setTag(null)
        this.phoneInput.setTag(null)
        view.setTag(DataBindingIds.dataBinding, this)
        // The binding itself is passed as the OnSubmitFormListener it implements.
        submitClickListener = SubmitClickListener(1, 0, this)
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * mapBindings collects ten views from the hierarchy under view, placing the one with id
     * contactFormPlaceholder in slot 9.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 10, null, sIdsToViews))

    /** The layout's one variable, the form's view model: bound whatever [variableId]; anything else is refused. */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Null clears the model; any other type is rejected before viewModel is touched.
        if (variable != null && variable !is ContactFormViewModel) return false
        viewModel = variable
        synchronized(this) {
            // 0x400 lies in every field's mask in executeBindings, so the next pass re-reads and
            // re-registers all nine LiveData fields against the new model.
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        requestRebind()
        return true
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing into it, because 0x800 alone already selects
            // every field and the one-time listener setup.
            mDirtyFlags = 0x800L
        }
        requestRebind()
    }

    /**
     * True while any bit, whether from a LiveData change, a new model or invalidateAll, still
     * waits for executeBindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Each LiveData is read and re-registered only when its own bit, 0x400 or 0x800 is set. The
     * resulting values drive the view updates further down, each gated by the same mask.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Takes and clears the bits in one locked step, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val value = viewModel
        // Defaults used when the view model or a LiveData is null: safeUnbox turns a null Boolean
        // into false, and the text values stay null.
        var vMSubmitEnabledValue = false
        var isNameValidValue = false
        var isEmailValidValue = false
        var isPhoneValidValue = false
        var emailInputValue: String? = null
        var hasSentContactFormValue = false
        var hasSentContactFormValueNot = false
        var phoneInputValue: String? = null
        var nameInputValue: String? = null
        // 0xdff covers 0x1 to 0x100 plus 0x400 and 0x800; with none of those set, every read below
        // is skipped.
        if (dirtyFlags and 0xdffL != 0L) {
            if (dirtyFlags and 0xc01L != 0L) {
                val submitEnabled = if (value != null) value.canSendContactForm else null
                updateLiveDataRegistration(0, submitEnabled)
                vMSubmitEnabledValue = ViewDataBinding.safeUnbox(submitEnabled?.value)
            }
            if (dirtyFlags and 0xc02L != 0L) {
                val isNameValid = if (value != null) value.isNameValid else null
                updateLiveDataRegistration(1, isNameValid)
                isNameValidValue = ViewDataBinding.safeUnbox(isNameValid?.value)
            }
            if (dirtyFlags and 0xc04L != 0L) {
                val isEmailValid = if (value != null) value.isEmailValid else null
                updateLiveDataRegistration(2, isEmailValid)
                isEmailValidValue = ViewDataBinding.safeUnbox(isEmailValid?.value)
            }
            if (dirtyFlags and 0xc08L != 0L) {
                val isPhoneValid = if (value != null) value.isPhoneValid else null
                updateLiveDataRegistration(3, isPhoneValid)
                isPhoneValidValue = ViewDataBinding.safeUnbox(isPhoneValid?.value)
            }
            if (dirtyFlags and 0xc10L != 0L) {
                val email = if (value != null) value.emailInput else null
                updateLiveDataRegistration(4, email)
                if (email != null) {
                    emailInputValue = email.value
                }
            }
            // Includes 0x100, the bit set when the hasAgentOnline slot changes, so that change
            // re-reads hasSentContactForm, which gates the hasAgentOnline read.
            val sentFlags = dirtyFlags and 0xd20L
            if (sentFlags != 0L) {
                val hasSentContactForm = if (value != null) value.hasSentContactForm else null
                updateLiveDataRegistration(5, hasSentContactForm)
                hasSentContactFormValue = ViewDataBinding.safeUnbox(hasSentContactForm?.value)
                if (sentFlags != 0L) {
                    // Adds 0x2000 when sent and 0x1000 otherwise to the local copy; 0x2000 later
                    // decides whether hasAgentOnline is consulted.
                    if (hasSentContactFormValue) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                // Excludes 0x100, so a change of hasAgentOnline alone leaves the layouts' enabled
                // state untouched.
                if (dirtyFlags and 0xc20L != 0L) {
                    hasSentContactFormValueNot = ViewDataBinding.safeUnbox(!hasSentContactFormValue)
                }
            }
            if (dirtyFlags and 0xc40L != 0L) {
                val phone = if (value != null) value.phoneInput else null
                updateLiveDataRegistration(6, phone)
                if (phone != null) {
                    phoneInputValue = phone.value
                }
            }
            if (dirtyFlags and 0xc80L != 0L) {
                val name = if (value != null) value.nameInput else null
                updateLiveDataRegistration(7, name)
                if (name != null) {
                    nameInputValue = name.value
                }
            }
        }
        // Captured after 0x1000 or 0x2000 was added but before the 0x4000/0x8000 bits below; every
        // view update tests this copy.
        val rawDirtyFlags: Long = dirtyFlags
        var messageVisibility = View.VISIBLE
        // Example: flags 0x20 with the form sent and an agent online reach this branch through
        // 0x2000, so messageVisibility becomes GONE. With the form not sent there is no 0x2000,
        // and the value stays VISIBLE here until the check below sets GONE.
        if (dirtyFlags and 0x2000L != 0L) {
            val hasAgentOnline = if (value != null) value.hasAgentOnline else null
            updateLiveDataRegistration(8, hasAgentOnline)
            val hasAgentOnlineValue = ViewDataBinding.safeUnbox(hasAgentOnline?.value)
            if (dirtyFlags and 0x2000L != 0L) {
                if (hasAgentOnlineValue) {
                    dirtyFlags = dirtyFlags or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
            }
            messageVisibility = if (hasAgentOnlineValue) View.GONE else View.VISIBLE
        }
        // The message is only shown once the form has been sent
        if (rawDirtyFlags and 0xd20L != 0L) {
            // A sent form keeps the visibility chosen from hasAgentOnline; an unsent one forces
            // GONE.
            if (!hasSentContactFormValue) {
                messageVisibility = View.GONE
            }
        } else {
            messageVisibility = View.VISIBLE
        }
        // The three layouts are enabled only while hasSentContactForm is false or has no value.
        if (rawDirtyFlags and 0xc20L != 0L) {
            this.nameLayout.setEnabled(hasSentContactFormValueNot)
            this.phoneLayout.setEnabled(hasSentContactFormValueNot)
            this.emailLayout.setEnabled(hasSentContactFormValueNot)
        }
        // Each end icon shows only while the matching validity LiveData holds true.
        if (rawDirtyFlags and 0xc02L != 0L) {
            this.nameLayout.setEndIconVisible(isNameValidValue)
        }
        if (rawDirtyFlags and 0xc08L != 0L) {
            this.phoneLayout.setEndIconVisible(isPhoneValidValue)
        }
        if (rawDirtyFlags and 0xc04L != 0L) {
            this.emailLayout.setEndIconVisible(isEmailValidValue)
        }
        if (rawDirtyFlags and 0xd20L != 0L) {
            this.messageText.setVisibility(messageVisibility)
        }
        if (rawDirtyFlags and 0xc01L != 0L) {
            this.submitButton.setEnabled(vMSubmitEnabledValue)
        }
        // Only on construction or invalidateAll, so the click listener and text watchers are
        // installed once per full rebind, not on every value change.
        if (rawDirtyFlags and 0x800L != 0L) {
            this.submitButton.setOnClickListener(submitClickListener)
            EditTextUtils.setTextWatcher(this.emailInput, emailTextWatcher)
            EditTextUtils.setTextWatcher(this.nameInput, nameTextWatcher)
            EditTextUtils.setTextWatcher(this.phoneInput, phoneTextWatcher)
        }
        // Writes the view model's current text back into the inputs; the value is null when there
        // is no model or LiveData.
        if (rawDirtyFlags and 0xc10L != 0L) {
            EditTextUtils.setTextValue(this.emailInput, emailInputValue)
        }
        if (rawDirtyFlags and 0xc80L != 0L) {
            EditTextUtils.setTextValue(this.nameInput, nameInputValue)
        }
        if (rawDirtyFlags and 0xc40L != 0L) {
            EditTextUtils.setTextValue(this.phoneInput, phoneInputValue)
        }
    }

    /**
     * Only fieldId 0, a change of the observed value, is counted: it ORs this method's bit and
     * returns true. Any other id returns false. The same holds for the seven methods below.
     */
    fun onChangeVmHasErrors(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x4, the bit for slot 2, isEmailValid.
     */
    fun onChangeVmButtonEnabled(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x80, the bit for slot 7, nameInput.
     */
    fun onChangeVmPhone(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x40, the bit for slot 6, phoneInput.
     */
    fun onChangeVmPhoneValue(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x8, the bit for slot 3, isPhoneValid.
     */
    fun onChangeVmName(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x2, the bit for slot 1, isNameValid.
     */
    fun onChangeVmEmail(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x10, the bit for slot 4, emailInput.
     */
    fun onChangeVmEmailValue(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x100, the bit for slot 8, hasAgentOnline.
     */
    fun onChangeVmSubmitEnabled(index: Int): Boolean {
        when (index) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slots 0 to
     * 8 map to bits 0x1 through 0x100 in order, and any other slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Each cast throws ClassCastException when the object is of another type; null
                // passes.
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeVmEmail(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeVmButtonEnabled(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                return onChangeVmName(fieldId)
            }
            4 -> {
                `object` as MutableLiveData<*>?
                return onChangeVmEmailValue(fieldId)
            }
            5 -> {
                `object` as LiveData<*>?
                return onChangeVmHasErrors(fieldId)
            }
            6 -> {
                `object` as MutableLiveData<*>?
                return onChangeVmPhoneValue(fieldId)
            }
            7 -> {
                `object` as MutableLiveData<*>?
                return onChangeVmPhone(fieldId)
            }
            8 -> {
                `object` as LiveData<*>?
                return onChangeVmSubmitEnabled(fieldId)
            }
        }
        return false
    }

    /**
     * Does nothing without a view model. Values are checked in the order name, phone, email; the
     * first null throws IllegalStateException naming the LiveData class, and a non-String value
     * fails its cast at ContactForm.
     */
    public override fun onSubmitForm(sourceId: Int) {
        // localize variables for thread safety
        val viewModel = viewModel
        if (viewModel != null) {
            val nameData: LiveData<*> = viewModel.nameInput
            val name = nameData.value
                    ?: throw IllegalStateException("Value is null for " + nameData.javaClass.simpleName)
            val phoneData: LiveData<*> = viewModel.phoneInput
            val phone = phoneData.value
                    ?: throw IllegalStateException("Value is null for " + phoneData.javaClass.simpleName)
            val emailData: LiveData<*> = viewModel.emailInput
            val email = emailData.value
                    ?: throw IllegalStateException("Value is null for " + emailData.javaClass.simpleName)
            val form = ContactForm(name as String, phone as String, email as String)
            // Reached only with all three values present; the submission itself is left to
            // contactFormRepository.
            viewModel.contactFormRepository.submitContactForm(form)
        }
    }

    companion object {
        @JvmField
        val sIdsToViews: SparseIntArray = SparseIntArray().also {
            it.put(R.id.contactFormPlaceholder, 9)
        }
    }
}
