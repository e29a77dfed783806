package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Snap finder for a ViewPager2 that turns snapping off at certain times.
 */
public final class PagerItemView extends SnapViewFinder {
   public final ViewPager2 pager;

   public PagerItemView(ViewPager2 pager) {
      this.pager = pager;
   }

   @Override
   public final View getChildView(androidx.recyclerview.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w layoutManager) {
      RecyclerViewVisibilityHolder recyclerView = (RecyclerViewVisibilityHolder)this.pager.pQ68ZoV029qVjdaIoprQxMn0i.state;
      // While the holder is visible, no child is returned, so no snap target is found.
      return recyclerView.visible ? null : super.getChildView(layoutManager);
   }
}
