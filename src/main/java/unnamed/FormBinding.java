package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormBinding extends androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin {

   public final AppCompatTextView titleText;
   public final TextInputEditText emailInput;
   public final TextInputEditText passwordInput;
   public final TextInputEditText confirmInput;
   public final MaterialButton submitButton;

   /**
    * Unlike the views, viewModel can be assigned after construction.
    */
   public ContactFormViewModel viewModel;
   public static final int defaultFlags;

   static {
      defaultFlags = 0;
   }

   /**
    * Parameter order differs from field order: submitButton comes second, before the three inputs.
    */
   public FormBinding(final View root, final AppCompatTextView titleText, final MaterialButton submitButton, final TextInputEditText emailInput, final TextInputEditText passwordInput, final TextInputEditText confirmInput) {
      // 9 and a null are passed unchanged to the base constructor.
      super(9, root, null);
      this.titleText = titleText;
      this.submitButton = submitButton;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.confirmInput = confirmInput;
   }
}
