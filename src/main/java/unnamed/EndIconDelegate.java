/*
 * Base for the behaviours behind the end icon of a text input layout. The constructor copies the
 * layout, its context, its end icon view and its text input layout out of an EndCompoundLayout, so
 * every subclass shares them. Each hook has a no-op body or a fixed default answer for subclasses
 * to override, and initialize is the only abstract member.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final Context context;
    public final EndCompoundLayout endLayout;
    public final CheckableImageButton endIconView;
    public final TextInputLayout textInputLayout;

    public abstract void initialize();

    /**
     * Accepts every mode unless a subclass narrows it.
     */
    public boolean isSupportedMode(int endIconMode) {
        return true;
    }

    /**
     * Returns null unless a subclass supplies a focus listener for the edit text.
     */
    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    public void onEditTextAttached(EditText editText) {
    }

    public void onEndIconSetup() {
    }

    /**
     * The layout must already hold its text input layout and end icon view, because they are read
     * only here and kept in final fields.
     */
    public EndIconDelegate(EndCompoundLayout endLayout) {
        this.textInputLayout = endLayout.textInputLayout;
        this.endLayout = endLayout;
        this.context = endLayout.getContext();
        this.endIconView = endLayout.endIconView;
    }

    public int getIconType() {
        return 0;
    }

    /**
     * Answers by type alone: true only when this delegate is an ExposedDropdownMenuDelegate or a
     * subclass of it.
     */
    public boolean isPasswordToggle() {
        return this instanceof ExposedDropdownMenuDelegate;
    }

    public boolean isCheckable() {
        return false;
    }

    public boolean canShowClearIcon() {
        return false;
    }

    /**
     * Returns null unless a subclass supplies a drawable.
     */
    public EndIconDrawable getEndIconDrawable() {
        return null;
    }

    public int getIconMode() {
        return 0;
    }

    public View.OnClickListener getEndIconClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getEndIconFocusListener() {
        return null;
    }

    public void onUnlinked() {
    }

    public void onAttach() {
    }

    public void setCheckedState(boolean checked) {
    }

    public void onTextInputBound(NodeInfoCompat info) {
    }

    /**
     * Final, so no subclass can change this reset; it passes false to the layout, which leaves the
     * end icon deactivated.
     */
    public final void resetEndIcon() {
        this.endLayout.setEndIconActivated(false);
    }
}
