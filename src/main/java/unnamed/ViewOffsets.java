/*
 * Holds mutable bounds and x/y offsets tied to one fixed View.
 */
package unnamed;

import android.view.View;

public final class ViewOffsets {
  public int left;

  public int top;

  public int right;

  public int bottom;

  public int offsetX;

  public int offsetY;

  public final View view;

  public ViewOffsets(View view) {
    this.view = view;
  }
}
