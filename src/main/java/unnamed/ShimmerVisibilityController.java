/*
 * Toggles a loading state on the views of the held ReviewStateValue binding: the two shimmer
 * layouts are started and shown or stopped and removed, while the five content views are hidden or
 * shown opposite them. Nothing happens when holder is null, and a null binding yields an empty
 * list, so no view changes.
 */
package unnamed;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public final class ShimmerVisibilityController {
    public ReviewStateValue holder;

    // Shows the shimmer placeholders while loading and hides the content views meanwhile.
    public final void setLoadingVisible(boolean z) {
        ReviewStateValue reviewStateValue = this.holder;
        if (reviewStateValue != null) {
            FlowBlock flowBlock = reviewStateValue.binding;
            List<ShimmerFrameLayout> iterable = flowBlock == null ? null : ArrayUtils.listOfNonNull(new ShimmerFrameLayout[]{flowBlock.firstShimmer, flowBlock.secondShimmer});
            if (iterable == null) {
                iterable = EmptyLists.INSTANCE;
            }
            for (ShimmerFrameLayout shimmerFrameLayout : iterable) {
                if (z) {
                    shimmerFrameLayout.startShimmer();
                } else {
                    shimmerFrameLayout.i7DR2rPKAdxv2WrUndDMUXXXlo();
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so stopped shimmers take no layout space.
                shimmerFrameLayout.setVisibility(z ? 0 : 8);
            }
            FlowBlock flowBlock2 = reviewStateValue.binding;
            List<View> iterable2 = flowBlock2 == null ? null : ArrayUtils.listOfNonNull(new View[]{flowBlock2.firstContentView, flowBlock2.secondContentView, flowBlock2.thirdContentView, flowBlock2.fourthContentView, flowBlock2.fifthContentView});
            if (iterable2 == null) {
                iterable2 = EmptyLists.INSTANCE;
            }
            for (View view : iterable2) {
                // 4 is View.INVISIBLE: hidden content keeps its layout space, so the layout does
                // not shift when loading ends.
                view.setVisibility(z ? 4 : 0);
            }
        }
    }
}
