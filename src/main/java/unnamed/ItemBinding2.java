/*
 * View binding that holds an item layout's views: a root ConstraintLayout, an inner content
 * layout, an icon inside a frame, title and subtitle text, and two material buttons. Callers pass
 * views that have already been found to the constructor and then read the public final fields.
 * getRoot hands the root to code that expects a ViewBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ItemBinding2 implements ViewBinding {
    public final ImageView iconView;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;
    public final MaterialButton primaryButton;
    public final ConstraintLayout contentLayout;
    public final MaterialButton secondaryButton;
    public final FrameLayout iconContainer;
    public final TextView titleView;
    
    /**
     * Returns rootLayout, not contentLayout; the two are separate layouts passed as the first and
     * fifth arguments.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    
    /**
     * Stores each view as given, with no null checks. The parameter order differs from the field
     * order, so callers must follow the parameter list.
     */
    public ItemBinding2(final ConstraintLayout rootLayout, final MaterialButton primaryButton, final FrameLayout iconContainer, final ImageView iconView, final ConstraintLayout contentLayout, final MaterialButton secondaryButton, final TextView titleView, final TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.iconContainer = iconContainer;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
