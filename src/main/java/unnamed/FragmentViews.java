/*
 * Adds to FragmentBinding getters for a TextInputLayout, a CardView, an EditText, and the content
 * and root ViewGroups.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

public interface FragmentViews extends FragmentBinding {

    TextInputLayout getTextInputLayout();

    CardView getCardView();

    EditText getEditText();

    ViewGroup getContentContainer();

    ViewGroup getRootContainer();

}
