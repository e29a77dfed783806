/*
 * View binding that stores eight views handed in by its caller: two MotionLayouts, two buttons,
 * two image views and two text views. The constructor only assigns references; it inflates and
 * looks up nothing. getRoot exposes the first MotionLayout as the binding's root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;

public final class MotionViewHolder implements ViewBinding {
  public final MotionLayout motionLayout;
  public final MaterialButton primaryButton;
  public final TextView titleText;
  public final ImageView iconImage;
  public final TextView subtitleText;
  public final MotionLayout secondaryLayout;
  public final ImageView secondaryIcon;
  public final MaterialButton secondaryButton;

  public MotionViewHolder(MotionLayout motionLayout, MaterialButton primaryButton,
      TextView titleText, ImageView iconImage,
      TextView subtitleText, MotionLayout secondaryLayout,
      ImageView secondaryIcon, MaterialButton secondaryButton) {
    this.motionLayout = motionLayout;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.secondaryLayout = secondaryLayout;
    this.secondaryIcon = secondaryIcon;
    this.secondaryButton = secondaryButton;
  }

  @Override
  public final View getRoot() {
    // The root is motionLayout, not secondaryLayout, so anything that attaches the binding gets
    // motionLayout.
    return motionLayout;
  }
}
