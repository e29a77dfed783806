/*
 * Turns a text input layout's end icon into a toggle for an attached AutoCompleteTextView
 * dropdown. initialize must run first, because it builds the animators and fetches the
 * AccessibilityManager that onEditTextAttached, onEndIconSetup and dispatchAccessibilityEvent
 * dereference. onEditTextAttached then installs touch and dismiss listeners, and showHideDropdown
 * flips dropdownOpen and shows or hides the popup. dropdownTouched and lastTouchTime together
 * suppress a second toggle arriving within 300 ms of an accessibility-driven one. Non-editable
 * fields, those with input type 0, are reported to accessibility as a Spinner.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.WeakHashMap;

public final class ExposedDropdownMenuDelegate extends EndIconBehavior {
    public final TimeInterpolator interpolator;
    public AutoCompleteTextView autoCompleteTextView;
    public boolean hasDropdownFocus;
    public AccessibilityManager accessibilityManager;
    public boolean dropdownOpen;
    public boolean dropdownTouched;
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    /**
     * Each listener is created once per delegate, and the getters below return these same
     * instances on every call.
     */
    public final SwitchingClickListener clickListener = new SwitchingClickListener(this, 29);
    public final FocusChangeListener focusChangeListener = new FocusChangeListener(this, 5);
    public final ItemClickCallback endIconListener = new ItemClickCallback(this, 19);
    /**
     * Both durations read motionDurationShort3 from the theme and differ only in the last
     * argument: 67 for opening and 50 for closing.
     */
    public final int openDurationMillis;
    public final int closeDurationMillis;
    // Time of the last (un-handled) edit text click.
    public long lastTouchTime = Long.MAX_VALUE;

    public ExposedDropdownMenuDelegate(EndIconLayout textInputLayout) {
        super(textInputLayout);
        openDurationMillis = BidiWrapper.resolveThemeDuration(textInputLayout.getContext(),
                ThemeAttrs.motionDurationShort3, 67);
        closeDurationMillis = BidiWrapper.resolveThemeDuration(textInputLayout.getContext(),
                ThemeAttrs.motionDurationShort3, 50);
        interpolator = BidiWrapper.resolveThemeInterpolator(
                textInputLayout.getContext(), ThemeAttrs.motionEasingLinearInterpolator,
                Interpolators.LINEAR);
    }

    @Override
    public final void initialize() {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(interpolator);
        valueAnimatorOfFloat.setDuration(openDurationMillis);
        valueAnimatorOfFloat.addUpdateListener(new AnimationUpdateListener(this, 4));
        openAnimator = valueAnimatorOfFloat;
        ValueAnimator valueAnimatorOfFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimatorOfFloat2.setInterpolator(interpolator);
        valueAnimatorOfFloat2.setDuration(closeDurationMillis);
        valueAnimatorOfFloat2.addUpdateListener(new AnimationUpdateListener(this, 4));
        closeAnimator = valueAnimatorOfFloat2;
        valueAnimatorOfFloat2.addListener(new SwitchingAnimatorListener(this, 8));
        // Until this runs, accessibilityManager stays null, so initialize has to come before the
        // other hooks that read it.
        accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    }

    @Override
    public final boolean isSupportedMode(int endIconMode) {
        return endIconMode != 0;
    }

    @Override
    public final int getIconType() {
        return DrawableIds.mtrl_dropdown_arrow;
    }

    @Override
    public final int getIconMode() {
        // Returns a string resource for the icon's content description, not a mode number.
        return StringIds.exposed_dropdown_menu_content_description;
    }

    @Override
    public final TouchExplorationListener getEndIconFocusListener() {
        return endIconListener;
    }

    @Override
    public final View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public final void dispatchAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // Events are handled only when accessibility is on and the field is non-editable (input
        // type 0).
        if (!accessibilityManager.isEnabled() || autoCompleteTextView.getInputType() != 0) {
            return;
        }
        // An event of type 32768 counts like a click (type 1) only when dropdownOpen says open but
        // the popup is no longer showing.
        boolean refocusedWhileOpen = accessibilityEvent.getEventType() == 32768 && dropdownOpen && !autoCompleteTextView.isPopupShowing();
        if (accessibilityEvent.getEventType() == 1 || refocusedWhileOpen) {
            showHideDropdown();
            // Recording the touch lets the next showHideDropdown call within 300 ms be swallowed,
            // so the dropdown is not flipped twice.
            dropdownTouched = true;
            lastTouchTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onUnlinked() {
        // The null check covers unlinking before any edit text was attached; otherwise this
        // removes the listeners that onEditTextAttached installed.
        View view = autoCompleteTextView;
        if (view != null) {
            view.setOnTouchListener(null);
            autoCompleteTextView.setOnDismissListener(null);
        }
    }

    @Override
    public final boolean canShowClearIcon() {
        return dropdownOpen;
    }

    @Override
    public final boolean isCheckable() {
        return hasDropdownFocus;
    }

    @Override
    public final void onTextInputBound(AccessibilityNodeInfoWrapper infoCompat) {
        boolean showingHintText = true;
        if (autoCompleteTextView.getInputType() == 0) {
            infoCompat.setClassName(Spinner.class.getName());
        }
        AccessibilityNodeInfo info = infoCompat.info;
        if (Build.VERSION.SDK_INT >= 26) {
            showingHintText = info.isShowingHintText();
        } else {
            // Older platforms keep the hint flag in the node's extras.
            BaseBundle extras = NodeInfoExtras.getExtras(info);
            // Without extras the flag counts as unset; otherwise bit 4 of the stored int decides,
            // so a value of 5 has it set and 2 does not.
            if (extras == null
                    || (extras.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0)
                    & 4) != 4) {
                showingHintText = false;
            }
        }
        if (showingHintText) {
            infoCompat.setHintText(null);
        }
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        if (!(editText instanceof AutoCompleteTextView)) {
            // Precondition: any other EditText type fails here, before any field or listener is
            // set.
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        }
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) editText;
        this.autoCompleteTextView = autoCompleteTextView;
        autoCompleteTextView.setOnTouchListener(new DoubleTapTouchListener(this));
        autoCompleteTextView.setOnDismissListener(new DropdownDismissListener(this));
        autoCompleteTextView.setThreshold(0);
        textInputLayout.setErrorIconDrawable(null);
        // Only for a non-editable field under touch exploration is the end icon's accessibility
        // importance changed.
        if ((editText.getInputType() == 0) && accessibilityManager.isTouchExplorationEnabled()) {
            WeakHashMap animatorMap = ViewSupport.animatorMap;
            ViewAccessibilitySupport.setImportantForAccessibility(endIconView, 2);
        }
        textInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void onEndIconSetup() {
        // Under touch exploration, an editable field's dropdown is dismissed unless the end icon
        // holds focus; the posted runnable runs later on the view's thread.
        if (accessibilityManager.isTouchExplorationEnabled() && (autoCompleteTextView.getInputType() != 0) && !endIconView.hasFocus()) {
            autoCompleteTextView.dismissDropDown();
        }
        autoCompleteTextView.post(new StateRunnable(this, 22));
    }

    public final void showHideDropdown() {
        if (autoCompleteTextView == null) {
            return;
        }
        // Because lastTouchTime starts at Long.MAX_VALUE, the difference starts out negative, so
        // the first call always clears dropdownTouched.
        long timeDiff = System.currentTimeMillis() - lastTouchTime;

        // Example: with a touch recorded at 1000 ms, a call at 1200 (difference 200) keeps the
        // flag and is swallowed, clearing it. A call at 1400 (difference 400) resets the flag and
        // toggles.
        if (!(timeDiff >= 0L && timeDiff <= 300L)) {
            // The last touch is not within the last 300 ms, so reset the flag.
            dropdownTouched = false;
        }

        if (!dropdownTouched) {
            animateDropdownState(!dropdownOpen);
            // dropdownOpen already holds the new state here, and opening requests focus before
            // showing the popup.
            if (dropdownOpen) {
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
            } else {
                autoCompleteTextView.dismissDropDown();
            }
        } else {
            dropdownTouched = false;
        }
    }

    public final void animateDropdownState(boolean shouldBeOpen) {
        // Calls that ask for the current state do nothing, so repeated requests do not restart the
        // animators.
        if (dropdownOpen != shouldBeOpen) {
            dropdownOpen = shouldBeOpen;
            openAnimator.cancel();
            closeAnimator.start();
        }
    }
}
