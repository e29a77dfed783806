/*
 * Passes 3 to ResultKind and keeps the given Window for subclasses.
 */
package unnamed;

import android.view.Window;

public abstract class WindowHolderBase extends ResultKind {
   public final Window window;

   public WindowHolderBase(Window window) {
      super(3);
      this.window = window;
   }
}
