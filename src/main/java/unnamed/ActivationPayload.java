/*
 * Binds one layout's views so callers reach them as typed fields: the constructor takes the root
 * ConstraintLayout plus its text, image, shimmer and card children, and getRoot hands back that
 * root to meet the ViewBinding contract.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

public final class ActivationPayload implements ViewBinding {

    public final ConstraintLayout root;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView caption;
    public final ShimmerFrameLayout shimmer;
    public final MaterialCardView card;

    /**
     * Stores each reference exactly as passed, with no null checks.
     */
    public ActivationPayload(ConstraintLayout root, TextView title, ImageView icon, TextView subtitle, TextView caption, ShimmerFrameLayout shimmer, MaterialCardView card) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.caption = caption;
        this.shimmer = shimmer;
        this.card = card;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
