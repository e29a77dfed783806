/*
 * One view binding class serves three layouts, told apart by layoutId, which the chosen
 * constructor sets. Layouts 0 and 1 have a FrameLayout root and layout 2 has a ConstraintLayout
 * root. The shared fields hold different widgets, or even non-view binding objects, depending on
 * the layout, so what each field means and how to cast it depends on layoutId.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.api.resources.CenteredToolbar;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenBinding implements ViewBinding {
   /**
    * Always 0, 1 or 2, fixed by the constructor. It picks the root type in getRoot and decides
    * what each generic field holds.
    */
   public final int layoutId;
   public final Object actionView;
   public final Object extraView;
   public final View button;
   public final Object inputLayout;
   /**
    * Typed ViewGroup so that one field can hold both the FrameLayout of layouts 0 and 1 and the
    * ConstraintLayout of layout 2.
    */
   public final ViewGroup root;
   public final View secondView;
   public final View thirdView;
   public final View firstView;

   /**
    * Both branches cast root to FrameLayout, so this is valid only for layouts 0 and 1. On layout
    * 2 the cast meets a ConstraintLayout and throws ClassCastException.
    */
   public final FrameLayout getRootFrame() {
      switch (layoutId) {
         default:
            return (FrameLayout) root;
         case 1:
            return (FrameLayout) root;
      }
   }

   @Override
   public final View getRoot() {
      // Layouts 0 and 1 go through getRootFrame, and any other value returns root cast to
      // ConstraintLayout. With the three constructors, that other value can only be 2.
      switch (layoutId) {
         case 0:
            return this.getRootFrame();
         case 1:
            return this.getRootFrame();
         default:
            return (ConstraintLayout) root;
      }
   }

   /**
    * Layout 0 has a toolbar and a balance input. actionView holds an AppCompatImageButton,
    * extraView a MotionLayout and inputLayout a TextInputLayout.
    */
   public ScreenBinding(FrameLayout frameLayout, AppCompatImageButton navigationButton, MaterialTextView toolbarTitle, TextInputEditText balanceEditText, AppCompatImageView iconImageView, MotionLayout nameController, TextInputLayout balanceTextInputLayout, MaterialButton balanceButton) {
      this.layoutId = 0;
      this.root = frameLayout;
      this.actionView = navigationButton;
      this.firstView = toolbarTitle;
      this.secondView = balanceEditText;
      this.thirdView = iconImageView;
      this.extraView = nameController;
      this.inputLayout = balanceTextInputLayout;
      this.button = balanceButton;
   }

   /**
    * Layout 1 keeps the balance edit text in secondView as layout 0 does. actionView holds a
    * DescriptionHolder rather than a view, thirdView the CenteredToolbar and extraView a
    * SpinKitView.
    */
   public ScreenBinding(FrameLayout frameLayout, DescriptionHolder descriptionHolder, TextInputLayout textInputLayout, TextInputEditText balanceEditText, TextView balanceLabelTextView, MaterialButton balanceButton, CenteredToolbar balanceToolbar, SpinKitView spinKitView) {
      this.layoutId = 1;
      this.root = frameLayout;
      this.actionView = descriptionHolder;
      this.inputLayout = textInputLayout;
      this.secondView = balanceEditText;
      this.firstView = balanceLabelTextView;
      this.button = balanceButton;
      this.thirdView = balanceToolbar;
      this.extraView = spinKitView;
   }

   /**
    * Layout 2: actionView, extraView and inputLayout all hold IncludedLayoutBinding objects rather
    * than views, and button holds a LinearLayout rather than a MaterialButton.
    */
   public ScreenBinding(ConstraintLayout constraintLayout, IncludedLayoutBinding demoSwipeContainer, LinearLayout viewsHolder, ViewPager2 viewPager, RotateLayout rotateRootLayout, IncludedLayoutBinding rotateNonLandRoot, IncludedLayoutBinding landRoot, LinearLayout autoPlaceLayout) {
      this.layoutId = 2;
      this.root = constraintLayout;
      this.actionView = demoSwipeContainer;
      this.firstView = viewsHolder;
      this.secondView = viewPager;
      this.thirdView = rotateRootLayout;
      this.extraView = rotateNonLandRoot;
      this.inputLayout = landRoot;
      this.button = autoPlaceLayout;
   }
}
