/*
 * Exposes a ViewPager2's current item and its adapter's item count as an ItemPositionProvider.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPositionProvider implements ItemPositionProvider {
   public Object cachedTarget;

   public final PagerOwner pagerOwner;
   /**
    * Stored as a ViewGroup but cast to ViewPager2 on every read, so any other view type throws
    * ClassCastException.
    */
   public final ViewGroup viewPager;

   public ViewPagerPositionProvider(PagerOwner pagerOwner, ViewGroup viewPager) {
      this.pagerOwner = pagerOwner;
      this.viewPager = viewPager;
   }

   public final int currentItem() {
      return ((ViewPager2)this.viewPager).getCurrentItem();
   }

   public final int getItemCount() {
      Adapter adapter = ((ViewPager2)this.viewPager).getAdapter();
      int count;
      // A pager with no adapter set reports zero items.
      if (adapter != null) {
         count = adapter.getItemCount();
      } else {
         count = 0;
      }

      return count;
   }
}
