/*
 * View binding for a layout with two MotionLayout sections, each paired with a button and text
 * views, plus one icon. The first MotionLayout is the binding's root, and every field is set once
 * by the constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;

public final class MotionViews implements ViewBinding {
   public final MaterialButton button;
   public final MotionLayout motionRoot;
   public final TextView second;
   public final MotionLayout secondMotionRoot;
   public final MaterialButton secondButton;
   public final TextView secondTitleView;
   public final TextView titleView;
   public final ImageView iconView;

   public MotionViews(MotionLayout motionLayout, MaterialButton firstButton, TextView title, ImageView enableTradeModeSwitcher, TextView firstSummary, MotionLayout secondMotionRoot, MaterialButton secondButton, TextView secondTitleView) {
      this.motionRoot = motionLayout;
      this.button = firstButton;
      this.titleView = title;
      // Parameter names differ from the fields: the enableTradeModeSwitcher view is stored as
      // iconView, and firstSummary is stored as second.
      this.iconView = enableTradeModeSwitcher;
      this.second = firstSummary;
      this.secondMotionRoot = secondMotionRoot;
      this.secondButton = secondButton;
      this.secondTitleView = secondTitleView;
   }

   @Override
   public final View getRoot() {
      // Returns the first MotionLayout; secondMotionRoot is never returned as the root.
      return this.motionRoot;
   }
}
