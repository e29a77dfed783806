package unnamed

import androidx.databinding.InverseBindingListener

/*
 * The contact form binding's two-way text bindings: each field's text, when the user changes it,
 * goes to the bound view model's input (nothing happens while no view model is bound).
 */

/** The e-mail field's text to the view model's [ContactFormViewModel.emailInput]. */
class BaseViewBinding_EmailTextAttrChanged(private val binding: FormBinding) : InverseBindingListener {
    override fun onChange() {
        val text = binding.emailInput.text?.toString()
        binding.viewModel?.emailInput?.value = text
    }
}

/** The name field's text to the view model's [ContactFormViewModel.nameInput]; [fieldId] is the binding's slot for it. */
class BaseViewBinding_NameTextAttrChanged(private val binding: FormBinding, val fieldId: Int) : InverseBindingListener {
    override fun onChange() {
        val text = binding.nameInput.text?.toString()
        binding.viewModel?.nameInput?.value = text
    }
}

/** The phone field's text to the view model's [ContactFormViewModel.phoneInput]; [fieldId] is the binding's slot for it. */
class BaseViewBinding_PhoneTextAttrChanged(private val binding: FormBinding, val fieldId: Int) : InverseBindingListener {
    override fun onChange() {
        val text = binding.phoneInput.text?.toString()
        binding.viewModel?.phoneInput?.value = text
    }
}
