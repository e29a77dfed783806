package unnamed;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Snap finder for a ViewPager2 that turns snapping off while the pager is fake-dragged.
 */
public final class PagerItemView extends PagerSnapHelper {
   public final ViewPager2 pager;

   public PagerItemView(ViewPager2 pager) {
      this.pager = pager;
   }

   @Override
   public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
      // While the pager is fake-dragged, no child is returned, so no snap target is found.
      return this.pager.isFakeDragging() ? null : super.findSnapView(layoutManager);
   }
}
