/*
 * Holds the view references of a dialog-style layout under a ConstraintLayout root, with text,
 * icons, four MaterialButtons and two ConstraintLayout Groups. The constructor only stores the
 * references it is given, and getRoot returns the root layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

public final class DialogButtonsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton closeButton;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so
   * changing this group's visibility changes theirs as well.
   */
  public final Group contentGroup;

  public final Group detailsGroup;

  public final ImageView leftIcon;

  public final TextView messageText;

  public final MaterialButton primaryButton;

  public final ImageView rightIcon;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public final TextView titleText;

  /**
   * The parameter order differs from the field order, so callers must follow this signature:
   * messageText comes third and detailsGroup comes last.
   */
  public DialogButtonsBinding(ConstraintLayout rootView, MaterialButton closeButton,
      TextView messageText, MaterialButton primaryButton, Group contentGroup, ImageView leftIcon,
      ImageView rightIcon, MaterialButton secondaryButton, MaterialButton tertiaryButton,
      TextView titleText, Group detailsGroup) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.contentGroup = contentGroup;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.titleText = titleText;
    this.detailsGroup = detailsGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
