/*
 * View binding for a screen built on a constraint layout root with three child views: a shimmer
 * placeholder layout, a recycler list and an empty-state text. The constructor only stores the
 * views it is given, and getRoot hands back the root layout so the caller can attach the whole
 * hierarchy.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding(
            final ConstraintLayout rootView,
            final ShimmerFrameLayout shimmerLayout,
            final RecyclerView recyclerView,
            final TextView emptyText
    ) {
        this.rootView = rootView;
        this.shimmerLayout = shimmerLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
