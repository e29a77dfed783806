/*
 * Wraps an inflated item view as a ViewBinding: a root, three child slots (field2, field3, field4)
 * and a variant number that getRoot and the cast getters switch on. The constructors differ only
 * in parameter order and static types, and some take the variant while others fix it. The three
 * bind methods look up children by ID and fail on the first missing one. Each picks a constructor
 * through Java overload resolution, and that choice decides which child lands in which slot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

// Binding shared by several item layouts; the variant tells which layout it was built from.

public final class ItemCardBinding implements ViewBinding {
    public final View rootView;
    /**
     * Selects the root's expected class in getRoot: 0 is a LinearLayout and 4 a FrameLayout, 1, 2
     * and 7 go through getMaterialCard, 8 and 11 return the plain root, and all other values are
     * treated as a ConstraintLayout.
     */
    public final int variant;
    public final View field3;
    public final TextView field4;
    public final View field2;

    /**
     * Three constructors take the variant from the caller; the four after them fix it to 11, 8, 7
     * and 2.
     */
    public ItemCardBinding(ViewGroup root, View f2, ImageView f3, TextView f4, int v) {
        this.variant = v;
        this.rootView = root;
        this.field2 = f2;
        this.field3 = f3;
        this.field4 = f4;
    }

    public ItemCardBinding(ViewGroup root, TextView f4, View f3, TextView f2, int v) {
        this.variant = v;
        this.rootView = root;
        this.field4 = f4;
        this.field3 = f3;
        this.field2 = f2;
    }

    public ItemCardBinding(ConstraintLayout root, TextView f4, TextView f2, View f3, int v) {
        this.variant = v;
        this.rootView = root;
        this.field4 = f4;
        this.field2 = f2;
        this.field3 = f3;
    }

    public ItemCardBinding(View root, ImageView f3, TextView f4, TextView f2) {
        this.variant = 11;
        this.rootView = root;
        this.field3 = f3;
        this.field4 = f4;
        this.field2 = f2;
    }

    public ItemCardBinding(View root, ImageView f3, MaterialCardView f2, TextView f4) {
        this.variant = 8;
        this.rootView = root;
        this.field3 = f3;
        this.field2 = f2;
        this.field4 = f4;
    }

    /**
     * Here the root is the last argument, and field2 and field3 are both cards.
     */
    public ItemCardBinding(MaterialCardView f2, TextView f4, MaterialCardView f3, LinearLayout root) {
        this.variant = 7;
        this.field2 = f2;
        this.field4 = f4;
        this.field3 = f3;
        this.rootView = root;
    }

    public ItemCardBinding(MaterialCardView root, AppCompatImageView f2, TextView f4, AppCompatImageView f3) {
        this.variant = 2;
        this.rootView = root;
        this.field2 = f2;
        this.field4 = f4;
        this.field3 = f3;
    }

    /** The item's title text (field4), as the Kotlin views call it. */
    public final TextView getTitleView() {
        return this.field4;
    }

    /** The item's icon or switch slot (field3). */
    public final View getSwitchView() {
        return this.field3;
    }

    /** The item's card or value slot (field2). */
    public final View getCardView() {
        return this.field2;
    }

    /** The launch screen's progress ring (variant 12: field3, LaunchAppViewBinder's progress_layout). */
    public final AppCompatImageView getProgressLayout() {
        return (AppCompatImageView) this.field3;
    }

    public static ItemCardBinding bindTitleSwitchItem(View view) {
        // The same id variable is reused for each lookup so that, on failure, it still holds the
        // ID that was not found.
        int id = ViewIds.item_description;
        TextView field4 = (TextView) ViewBindings.findChildViewById(view, id);
        if (field4 != null) {
            id = ViewIds.item_switch;
            MaterialSwitch field2 = (MaterialSwitch) ViewBindings.findChildViewById(view, id);
            if (field2 != null) {
                id = ViewIds.title_with_switch_item;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    // Matches the (ViewGroup, TextView, View, TextView) constructor, so the
                    // description goes to field4, the switch to field3 and the title text to
                    // field2, with variant 1.
                    return new ItemCardBinding((MaterialCardView) view, field4, field2, titleView, 1);
                }
            }
        }
        // For example, if item_switch is absent, the lookups stop there and the message names
        // item_switch.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemCardBinding bindBetWarningSwitchItem(View view) {
        int id = ResourceIds3.bet_warning_switch_item_description;
        TextView field4 = (TextView) ViewBindings.findChildViewById(view, id);
        if (field4 != null) {
            id = ResourceIds3.item_lower_description;
            TextView field3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (field3 != null) {
                id = ResourceIds3.item_switch;
                MaterialSwitch field2 = (MaterialSwitch) ViewBindings.findChildViewById(view, id);
                if (field2 != null) {
                    // The (View) cast keeps this call on the ConstraintLayout constructor, which
                    // stores the lower description in field2 and the switch in field3; without the
                    // cast the call would fit two constructors and fail to compile as ambiguous.
                    return new ItemCardBinding((ConstraintLayout) view, field4, field3, (View) field2, 10);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemCardBinding bindBetWarningItem(View view) {
        int id = ResourceIds3.bet_warning_item_description;
        TextView field4 = (TextView) ViewBindings.findChildViewById(view, id);
        if (field4 != null) {
            id = ResourceIds3.divider;
            View field3 = ViewBindings.findChildViewById(view, id);
            if (field3 != null) {
                id = ResourceIds3.item_value;
                TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                if (valueView != null) {
                    // A plain View as the third argument fits only the ViewGroup constructor, so
                    // field3 holds the divider and field2 holds the value text.
                    return new ItemCardBinding((ConstraintLayout) view, field4, field3, valueView, 9);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MaterialCardView getMaterialCard() {
        // Variants 1 and 2 were built with the card as root; any other variant is assumed to hold
        // the card in field2, and the cast throws ClassCastException if it does not.
        switch (this.variant) {
            case 1:
            case 2:
                return (MaterialCardView) this.rootView;
        }
        return (MaterialCardView) this.field2;
    }

    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            case 9:
            case 10:
                return (ConstraintLayout) this.rootView;
        }
        // Both paths return rootView, so the variant check changes nothing here.
        return (ConstraintLayout) this.rootView;
    }

    @Override
    public final View getRoot() {
        // Unlisted variants fall through to the last line, so a new variant whose root is not a
        // ConstraintLayout throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 4:
                return (FrameLayout) this.rootView;
            case 1:
            case 2:
            case 7:
                return this.getMaterialCard();
            case 11:
                return this.rootView;
            case 8:
                return this.rootView;
            case 3:
            case 5:
            case 6:
            case 9:
            case 10:
                return this.getConstraintLayout();
        }
        return this.getConstraintLayout();
    }
}
