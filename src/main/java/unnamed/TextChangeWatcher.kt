/*
 * Routes each text edit by mode: mode 0 gives the new text and its field to the holder's listener,
 * while other modes start an amount update on the view model.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

internal class TextChangeWatcher(
    val mode: Int,
    val target: Any,
    val extra: Any
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {

  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    when(mode){
      0->(target as IndicatorFieldsHolder).listener.onEdit(s.toString(),extra as IndicatorField)
      else->{
        // only react while the root view carries no tag
        if((target as FragmentAmountBinding).root.tag == null){
        // The cast types depend on mode, so a mismatch throws ClassCastException, and a null view
        // model throws at the !!.
        val viewModel = (extra as AmountInputFragment).viewModel!! as AmountViewModel
        val newAmount = s.toString()
        // Empty text starts no update.
        if(newAmount.isNotEmpty()){
          viewModel.sAdmgWTogv2HKrdisBMG44DaL { UpdateAmountCoroutine(viewModel,newAmount) }

        }

      }}
    }
  }
}
