/*
 * Abstract data-binding base for a contact form, exposing the title, the email, name and phone
 * inputs and the submit button as final public fields. It also has a mutable viewModel field that
 * starts null until assigned.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {

   public final AppCompatTextView titleText;
   public final TextInputEditText emailInput;
   public final TextInputEditText nameInput;
   public final TextInputEditText phoneInput;
   public final MaterialButton submitButton;

   public ContactFormViewModel viewModel;
   public static final int defaultFlags;

   static {
      defaultFlags = 0;
   }

   /**
    * Views are stored as passed, but the argument order differs from the field order, so callers
    * must pass submitButton second and titleText first.
    */
   public FormBinding(final View root, final AppCompatTextView titleText, final MaterialButton submitButton, final TextInputEditText emailInput, final TextInputEditText nameInput, final TextInputEditText phoneInput) {
      // No binding component; 9 LiveData slots (the subclass's local field ids 0 to 8).
      super(null, root, 9);
      this.titleText = titleText;
      this.submitButton = submitButton;
      this.emailInput = emailInput;
      this.nameInput = nameInput;
      this.phoneInput = phoneInput;
   }
}
