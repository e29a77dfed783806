/*
 * Stores view references supplied by the caller in public final fields that never change after
 * construction. Nothing here inflates views or checks for null, so callers must pass views already
 * found in the layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding over a ConstraintLayout root and five FrameLayouts; getRoot returns the root.
 */
public final class SupportFragmentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public final FrameLayout thirdFrame;

  public final FrameLayout fourthFrame;

  public final FrameLayout fifthFrame;

  public SupportFragmentBinding(ConstraintLayout root, FrameLayout firstFrame, FrameLayout secondFrame,
      FrameLayout thirdFrame, FrameLayout fourthFrame, FrameLayout fifthFrame) {
    this.root = root;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
  }

  @Override
  public final View getRoot() {
    // Returned as a plain View, as the ViewBinding interface requires.
    return root;
  }
}
