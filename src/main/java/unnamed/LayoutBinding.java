/*
 * Holds direct references to a layout's views so callers can reach them without lookups: a
 * ConstraintLayout root, a LinearLayout, three MaterialButtons and a RecyclerView, all fixed at
 * construction. It implements ViewBinding, whose getRoot hands back the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutBinding implements ViewBinding
{
    public final ConstraintLayout root;
    public final LinearLayout layout;
    public final MaterialButton activeButton;
    public final MaterialButton passiveButton;
    public final RecyclerView recyclerView;
    public final MaterialButton confirmButton;

    public LayoutBinding(final ConstraintLayout root, final LinearLayout layout, final MaterialButton activeButton, final MaterialButton passiveButton, final RecyclerView recyclerView, final MaterialButton confirmButton) {
        this.root = root;
        this.layout = layout;
        this.activeButton = activeButton;
        this.passiveButton = passiveButton;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }

    /**
     * Returns the ConstraintLayout that was passed as root, the view a host usually sets as its
     * content.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
