/*
 * Mutable record of one view's state, keyed by a fixed id, holding its views, adapter, listener,
 * saved Bundle and flags.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
   public final int id;
   public ItemAdapter adapter;
   public View contentView;
   public boolean dirty;
   public boolean enabled;
   public boolean focused;
   public View headerView;
   public StateListener listener;
   public NavigationHost navigationHost;
   public int position;
   public Bundle savedState;
   public boolean selected;
   public ToolbarState toolbar;
   public boolean visible;
   public int visibility;
   public int itemCount;

   public ViewState(int id) {
      this.id = id;
      // enabled is set to false explicitly, and the other fields keep the Java defaults of null, 0
      // or false.
      this.enabled = false;
   }
}
