/*
 * Holds a view binding whose root is a ConstraintLayout containing a nested ButtonBinding; getRoot
 * hands back that root layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ButtonBinding content;

  public CardBinding(ConstraintLayout rootView, ButtonBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
