/*
 * Bundles the views of one layout so callers reach them without lookups: a DescriptionHolder, a
 * RecyclerView and a ShimmerFrameLayout under a ConstraintLayout root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PopularQuestionsPartBinding implements ViewBinding {
    public final DescriptionHolder descriptionHolder;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final ConstraintLayout rootView;

    /**
     * Stores the views as given; nothing here checks them for null.
     */
    public PopularQuestionsPartBinding(ConstraintLayout constraintLayout, DescriptionHolder descriptionHolder, RecyclerView recyclerView, ShimmerFrameLayout shimmerFrameLayout) {
        this.rootView = constraintLayout;
        this.descriptionHolder = descriptionHolder;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override // unnamed.ViewBinding2
    public final View getRoot() {
        return this.rootView;
    }

}
