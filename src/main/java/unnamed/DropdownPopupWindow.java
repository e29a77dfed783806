/*
 * Supplies the dropdown list shown by an AppCompatSpinner: the popup is anchored to the spinner,
 * modal and focusable, and item clicks go to a handler built with both popup and spinner. Before
 * each show, computeContentWidth sets the popup width and x offset from the spinner's padding, the
 * popup background's padding, the spinner's mDropDownWidth and the stored horizontal offset. show
 * then displays a single-choice list with the spinner's current item selected and checked. Only on
 * the first show is a global layout listener added to the spinner's view tree, and that same
 * listener is given to the popup's dismiss handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

// Popup used for spinners in dropdown mode.
public final class DropdownPopupWindow extends PopupListWindow implements SpinnerPopupContract {
    public CharSequence title;
    public final androidx.appcompat.widget.AppCompatSpinner spinner;
    public final Rect tempRect = new Rect();
    /**
     * Kept here as well as in the superclass because computeContentWidth measures item widths
     * through it as a SpinnerAdapter.
     */
    public ListAdapter listAdapter;
    /**
     * Added to popupX in left-to-right layouts and subtracted in right-to-left ones.
     */
    public int horizontalOffset;


    public DropdownPopupWindow(androidx.appcompat.widget.AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.spinner = spinner;

        this.dropDownAnchor = spinner;
        this.modal = true;

        this.popup.setFocusable(true);

        // Clicks on list items are handed to a handler that is given both this popup and the
        // spinner.
        this.listener = new ItemClickHandler(1, this, spinner);
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.listAdapter = adapter;
    }

    public final void computeContentWidth() {
        final Drawable background = this.getBackground();

        // The shift that lines the background's padding up with the spinner: the right padding in
        // RTL, the negated left padding in LTR, and zero without a background.
        int bgOffset = 0;
        androidx.appcompat.widget.AppCompatSpinner spinner = this.spinner;
        if (background != null) {
            background.getPadding(spinner.mTempRect);
            bgOffset = LayoutDirectionUtils.isLayoutRtl(spinner) ? spinner.mTempRect.right : -spinner.mTempRect.left;
        } else {
            // With no background both horizontal sides are zeroed, so the width cap below
            // subtracts no padding.
            Rect tempRect = spinner.mTempRect;
            tempRect.right = 0;
            tempRect.left = 0;
        }

        final int spinnerPaddingLeft = spinner.getPaddingLeft();
        final int spinnerPaddingRight = spinner.getPaddingRight();
        final int spinnerWidth = spinner.getWidth();

        int dropDownWidth = spinner.mDropDownWidth;
        // For -2 (wrap content) the measured width is capped at screen width minus background
        // padding but never made narrower than the spinner's inner width: content 900, screen
        // 1080, padding 10 and 10 gives a cap of 1060, so 900 stays, and it beats a 300-wide
        // spinner's inner 268 (padding 16 and 16).
        if (dropDownWidth == -2) {
            int contentWidth = spinner.compatMeasureContentWidth((SpinnerAdapter) this.listAdapter, this.getBackground());
            final int contentWidthLimit = spinner.getContext().getResources().getDisplayMetrics().widthPixels;

            Rect tempRect = spinner.mTempRect;
            int maxWidth = (contentWidthLimit - tempRect.left) - tempRect.right;
            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }
            this.setWidth(Math.max(contentWidth, spinnerWidth - spinnerPaddingLeft - spinnerPaddingRight));
        } else if (dropDownWidth == -1) {
            this.setWidth((spinnerWidth - spinnerPaddingLeft) - spinnerPaddingRight);
        } else {
            this.setWidth(dropDownWidth);
        }

        // LTR example: paddingLeft 16, offset 8, bgOffset -10 gives x 14. RTL example: width 300,
        // paddingRight 16, popup 268, offset 8, bgOffset 10 gives 300-16-268-8+10 = 18.
        this.popupX = LayoutDirectionUtils.isLayoutRtl(spinner) ? (((spinnerWidth - spinnerPaddingRight) - this.popupWidth) - this.horizontalOffset) + bgOffset : spinnerPaddingLeft + this.horizontalOffset + bgOffset;
    }

    @Override
    public final void show(final int textDirection, final int textAlignment) {
        // Read before showing so that the layout listener is registered only when the popup was
        // not already up.
        final boolean wasShowing = this.isShowing();
        this.computeContentWidth();

        final PopupWindow popup = this.popup;
        // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
        popup.setInputMethodMode(2);
        this.show();

        AbsListView dropDownList = this.dropDownList;
        // 1 is AbsListView.CHOICE_MODE_SINGLE, which lets the selected item be checked below.
        dropDownList.setChoiceMode(1);

        // The text direction and alignment arguments are passed to the list through helper calls.
        AbsListViewHelper.setScrollPosition(dropDownList, textDirection);

        AbsListViewHelper.setScrollOffset(dropDownList, textAlignment);

        androidx.appcompat.widget.AppCompatSpinner spinner = this.spinner;

        final int selectedItemPosition = spinner.getSelectedItemPosition();
        DropDownList dialogView = this.dropDownList;
        // Selection runs only if the popup is actually showing and its list exists; the check mark
        // is set only when a choice mode is active.
        if (this.isShowing() && dialogView != null) {
            dialogView.setListSelectionHidden(false);
            dialogView.setSelection(selectedItemPosition);

            if (dialogView.getChoiceMode() != 0) {
                dialogView.setItemChecked(selectedItemPosition, true);
            }
        }

        if (wasShowing) {
            return;
        }

        final ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
        if (viewTreeObserver != null) {
            GlobalLayoutHandler globalLayoutListener = new GlobalLayoutHandler(this, 1);
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);

            // The dismiss handler receives the same listener object that was registered on the
            // view tree.
            popup.setOnDismissListener(new PopupDismissHandler(this, globalLayoutListener));
        }
    }

    @Override
    public final void setTitle(final CharSequence title) {
        this.title = title;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final void setHorizontalOffset(final int offset) {
        this.horizontalOffset = offset;
    }
}
