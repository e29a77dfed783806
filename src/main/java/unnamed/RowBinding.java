/*
 * One view binding class shared by several row layouts. Static bind methods look up required
 * children by id, throw NullPointerException naming the first one missing, and store the found
 * views positionally along with a layoutType tag. getRoot reads that tag to decide how to cast the
 * root view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class RowBinding implements ViewBinding {
   // Selects which layout this binding was created for
   public final int layoutType;
   public final View rootView;
   /**
    * The four child slots are positional and their meaning depends on the factory: bindSettings
    * puts the root layout in firstChild, while bindWithUnderline puts it in secondChild.
    */
   public final View firstChild;
   public final View secondChild;
   public final View thirdChild;
   public final View fourthChild;

   public static RowBinding bindSettings(View view) {
      ConstraintLayout layout = (ConstraintLayout)view;
      // id is reused for each lookup, so on failure it still holds the id of the first lookup that
      // returned null, and that id's name goes into the exception.
      int id = AccountIds.settings_icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         id = AccountIds.settings_title_text;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            id = AccountIds.settings_value_text;
            TextView value = (TextView)ViewBindings.findChildViewById(view, id);
            if (value != null) {
               // Tag 4; the root layout is passed twice, as both rootView and firstChild.
               return new RowBinding(layout, layout, icon, title, value, 4);
            }
         }
      }

      // Reached only after a failed lookup; for example, a missing title leaves id at
      // settings_title_text, so that resource name is reported.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static RowBinding bindWithUnderline(View view) {
      int id = ViewIds.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
      if (icon != null) {
         ConstraintLayout layout = (ConstraintLayout)view;
         id = ViewIds.title;
         TextView title = (TextView)ViewBindings.findChildViewById(view, id);
         if (title != null) {
            id = ViewIds2.underline;
            View underline = ViewBindings.findChildViewById(view, id);
            if (underline != null) {
               // Tag 7 has no case of its own in either getter, so it takes the default branch and
               // the root is returned as a ConstraintLayout.
               return new RowBinding(layout, icon, layout, title, underline, 7);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Every branch casts the same rootView to ConstraintLayout, so a root of any other type throws
    * ClassCastException whatever the tag.
    */
   public final ConstraintLayout getConstraintRoot() {
      int layoutType = this.layoutType;
      View view = rootView;
      switch (layoutType) {
         case 0:
            return (ConstraintLayout)view;
         case 1:
            return (ConstraintLayout)view;
         case 2:
            return (ConstraintLayout)view;
         case 4:
            return (ConstraintLayout)view;
         default:
            return (ConstraintLayout)view;
      }
   }

   @Override
   public final View getRoot() {
      int layoutType = this.layoutType;
      View view = rootView;
      // Tags 3 and 5 return the root as a CardView and a MaterialCardView, tag 6 returns it
      // uncast, and every other tag goes through getConstraintRoot.
      switch (layoutType) {
         case 0:
            return getConstraintRoot();
         case 1:
            return getConstraintRoot();
         case 2:
            return getConstraintRoot();
         case 3:
            return (CardView)view;
         case 4:
            return getConstraintRoot();
         case 5:
            return (MaterialCardView)view;
         case 6:
            return view;
         default:
            return getConstraintRoot();
      }
   }

   public RowBinding(View rootView, View firstChild, View secondChild, View thirdChild, View fourthChild, int layoutType) {
      this.layoutType = layoutType;
      this.rootView = rootView;
      this.firstChild = firstChild;
      this.secondChild = secondChild;
      this.thirdChild = thirdChild;
      this.fourthChild = fourthChild;
   }
}
