/*
 * Adapts a single MaterialButton view to the ViewBinding interface, exposing the same button as
 * the root, as the button field and through getLogoutButton.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        int kind = this.kind;
        MaterialButton button = this.button;
        // The switch has only a default branch, so every kind value returns the button field as
        // the root.
        switch (kind) {
            default:
                return button;
        }
    }

    public static ButtonBinding of(final View view) {
        MaterialButton button = (MaterialButton) view;
        // The view must be a MaterialButton, or the cast throws ClassCastException. The same
        // button fills both button fields, and kind is 0.
        return new ButtonBinding(button, button, 0);
    }

    public final int kind;
    public final MaterialButton button;
    public final MaterialButton toggleButton;

    /** The button under the name the account screen's log-out part reads it by. */
    public final MaterialButton getLogoutButton() {
        return button;
    }

    public ButtonBinding(MaterialButton button, MaterialButton toggleButton, int kind) {
        this.kind = kind;
        this.button = button;
        this.toggleButton = toggleButton;
    }
}
