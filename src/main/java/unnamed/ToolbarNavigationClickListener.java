/*
 * A Toolbar click listener that reads the toolbar's UBsU2T21LciWV6D field and, when that field and
 * its bw49AwwG6dzDQ43XkX item are both non-null, calls collapseActionView on the item. Otherwise
 * the click does nothing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarNavigationClickListener implements View.OnClickListener {
   public final Toolbar toolbar;

   public ToolbarNavigationClickListener(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   @Override
   public final void onClick(View view) {
      androidx.appcompat.widget.WCqgACJr8X3J5eimxtJPBwfWWQ4w presenter = this.toolbar.UBsU2T21LciWV6D;
      ExpandableMenuItem item;
      if (presenter == null) {
         item = null;
      } else {
         item = presenter.bw49AwwG6dzDQ43XkX;
      }

      if (item != null) {
         item.collapseActionView();
      }

   }
}
