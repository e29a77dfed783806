/*
 * Holds direct references to every view and included-layout binding of one item layout, handed in
 * through the constructor, and exposes the root through the ViewBinding getRoot() contract.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ShimmerItemBinding implements ViewBinding {
   /**
    * Returned by getRoot(), so the first constructor argument is what callers attach to or measure
    * as the item.
    */
   public final ConstraintLayout rootLayout;
   public final ImageView actionIcon;
   /**
    * The ShimmerFrameLayout fields wrap the parts that show a shimmer placeholder while content
    * loads: thumbnail, detail and footer areas.
    */
   public final ShimmerFrameLayout thumbnailShimmer;
   public final ConstraintLayout contentLayout;
   public final TextView captionText;
   public final ImageView overflowIcon;
   public final ImageView thumbnailImage;
   public final ShimmerFrameLayout detailShimmer;
   public final TextView ratingText;
   public final TextView priceNote;
   public final TextView footerText;
   public final MaterialCardView cardView;
   /**
    * Nested binding for an included layout; reach its views through this object rather than
    * through a plain view.
    */
   public final ProgressLayoutBinding itemBadge;
   public final ImageView leadingIcon;
   /**
    * SettingsCompactBinding and RowBinding fields are nested bindings for included layouts, not plain
    * views.
    */
   public final SettingsCompactBinding leftBadge;
   public final RowBinding bottomColumn;
   public final ConstraintLayout mainLayout;
   public final RowBinding rightColumn;
   public final LinearLayout tagRow;
   public final RowBinding centerColumn;
   /**
    * separator, footerDivider and divider are typed as plain View, so only generic View properties
    * are available on them.
    */
   public final View separator;
   public final RowBinding footerColumn;
   public final View footerDivider;
   public final RowBinding leftColumn;
   public final View divider;
   public final SettingsCompactBinding secondaryAction;
   public final SettingsCompactBinding primaryAction;
   public final SettingsCompactBinding tertiaryAction;
   public final ImageView favoriteIcon;
   public final ShimmerFrameLayout footerShimmer;
   public final TextView subtitleText;
   /**
    * Both buttons are MaterialButton, so Material styling such as icons and stroke can be set on
    * them directly.
    */
   public final MaterialButton primaryButton;
   public final ImageView trailingIcon;
   public final MaterialButton secondaryButton;
   public final TextView titleText;
   public final TextView priceText;
   public final TextView stockText;

   /**
    * Stores each argument as given with no null checks and no inflation; the caller must pass
    * views already found in the inflated layout, in this parameter order.
    */
   public ShimmerItemBinding(ConstraintLayout rootLayout, ImageView actionIcon, ShimmerFrameLayout thumbnailShimmer, ConstraintLayout contentLayout, TextView captionText, ImageView overflowIcon, ImageView thumbnailImage, ShimmerFrameLayout detailShimmer, TextView ratingText, TextView priceNote, TextView footerText, MaterialCardView cardView, ProgressLayoutBinding itemBadge, ImageView leadingIcon, SettingsCompactBinding leftBadge, RowBinding bottomColumn, ConstraintLayout mainLayout, RowBinding rightColumn, LinearLayout tagRow, RowBinding centerColumn, View separator, RowBinding footerColumn, View footerDivider, RowBinding leftColumn, View divider, SettingsCompactBinding secondaryAction, SettingsCompactBinding primaryAction, SettingsCompactBinding tertiaryAction, ImageView favoriteIcon, ShimmerFrameLayout footerShimmer, TextView subtitleText, MaterialButton primaryButton, ImageView trailingIcon, MaterialButton secondaryButton, TextView titleText, TextView priceText, TextView stockText) {
      this.rootLayout = rootLayout;
      this.actionIcon = actionIcon;
      this.thumbnailShimmer = thumbnailShimmer;
      this.contentLayout = contentLayout;
      this.captionText = captionText;
      this.overflowIcon = overflowIcon;
      this.thumbnailImage = thumbnailImage;
      this.detailShimmer = detailShimmer;
      this.ratingText = ratingText;
      this.priceNote = priceNote;
      this.footerText = footerText;
      this.cardView = cardView;
      this.itemBadge = itemBadge;
      this.leadingIcon = leadingIcon;
      this.leftBadge = leftBadge;
      this.bottomColumn = bottomColumn;
      this.mainLayout = mainLayout;
      this.rightColumn = rightColumn;
      this.tagRow = tagRow;
      this.centerColumn = centerColumn;
      this.separator = separator;
      this.footerColumn = footerColumn;
      this.footerDivider = footerDivider;
      this.leftColumn = leftColumn;
      this.divider = divider;
      this.secondaryAction = secondaryAction;
      this.primaryAction = primaryAction;
      this.tertiaryAction = tertiaryAction;
      this.favoriteIcon = favoriteIcon;
      this.footerShimmer = footerShimmer;
      this.subtitleText = subtitleText;
      this.primaryButton = primaryButton;
      this.trailingIcon = trailingIcon;
      this.secondaryButton = secondaryButton;
      this.titleText = titleText;
      this.priceText = priceText;
      this.stockText = stockText;
   }

   @Override
   public final View getRoot() {
      // Returns rootLayout, not mainLayout or contentLayout, which are separate ConstraintLayout
      // children.
      return rootLayout;
   }
}
