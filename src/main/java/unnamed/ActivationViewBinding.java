/*
 * Groups the views of one activation screen so callers reach each through a typed field. The
 * constructor only stores the eight references it is given, and getRoot hands back the
 * ConstraintLayout at the top.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class ActivationViewBinding implements ViewBinding {
    /**
     * A nested binding rather than a single view; its own views are reached through that binding's
     * fields.
     */
    public final ViewBinding stepsView;
    public final TextView subtitle;
    public final NestedScrollView scrollView;
    public final ImageView image;
    public final Group group;
    public final MaterialButton button;
    public final TextView title;
    public final ConstraintLayout root;
    public ActivationViewBinding(ConstraintLayout root, MaterialButton button, TextView title, ImageView image, ViewBinding stepsView, NestedScrollView scrollView, Group group, TextView subtitle) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.image = image;
        this.stepsView = stepsView;
        this.scrollView = scrollView;
        this.group = group;
        this.subtitle = subtitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
