/*
 * Keeps a Toolbar in step with action-bar settings held in mDisplayOpts, a bit mask. In it, 2
 * shows a logo, 1 prefers mLogo over mIcon, 4 shows the navigation icon and description, 8 shows
 * title and subtitle, and 16 attaches the custom view. The constructor captures the toolbar's
 * current title, subtitle and navigation icon. When titleSource is true it overrides them from
 * themed ActionBar attributes and applies their options; otherwise it sets a default mask
 * directly. setDisplayOptions pushes only the changed bits to the toolbar, and updateToolbarLogo
 * recomputes the logo from bits 1 and 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarWidgetWrapper implements ToolbarController {
   public final Toolbar toolbar;
   public int mNavDescriptionResId;
   public View mCustomView;
   public int mDisplayOpts;
   public androidx.appcompat.widget.rtXk8bvbuoqPc597XMFiZF mMenuPresenter;
   public CharSequence mSubtitle;
   public Drawable mDefaultNavigationIcon;
   public boolean mTitleSet;
   public CharSequence mTitle;
   public CharSequence mNavDescription;
   public Window.Callback mWindowCallback;
   public Drawable mLogo;
   public Drawable mIcon;
   public boolean mMenuPrepared;
   public Drawable mNavIcon;

   public ToolbarWidgetWrapper(Toolbar toolbar, boolean titleSource) {
      // mNavDescriptionResId starts at 0, so the check near the end applies this id unless the id
      // itself is 0.
      int navDescriptionResId = StringIds.abc_action_bar_up_description;
      this.mNavDescriptionResId = 0;
      this.toolbar = toolbar;
      this.mTitle = toolbar.getTitle(); //Gets the text of the title
      this.mSubtitle = toolbar.getSubtitle(); //Gets the text of the subtitle
      this.mTitleSet = this.mTitle != null;
      this.mNavIcon = toolbar.getNavigationIcon();
      String navDescription = null;
      ThemedAttributes themedAttributes = ThemedAttributes.obtainStyledAttributes(toolbar.getContext(), null, ActionBarStyleable.ActionBar, AttrIds.actionBarStyle);
      this.mDefaultNavigationIcon = themedAttributes.getDrawable(ActionBarStyleable.ActionBar_homeAsUpIndicator);
      if(titleSource) {
         CharSequence titleText = themedAttributes.getText(ActionBarStyleable.ActionBar_title);
         if(!TextUtils.isEmpty(titleText)) {
            this.mTitleSet = true;
            this.mTitle = titleText;
            // mDisplayOpts is still 0 here, so the title is only stored; the later
            // setDisplayOptions call pushes it once bit 8 turns on.
            if ((this.mDisplayOpts & 8) != 0) {
               this.toolbar.setTitle(this.mTitle);
               if(this.mTitleSet) {
                  ViewTitleHelper.setPaneTitle(this.toolbar.getRootView(), this.mTitle);
               }

            }
         }

         CharSequence cs_0 = themedAttributes.getText(ActionBarStyleable.ActionBar_subtitle);
         if(!TextUtils.isEmpty(cs_0)) {
            this.mSubtitle = cs_0;
            if((this.mDisplayOpts & 8) != 0) {
               this.toolbar.setSubtitle(this.mSubtitle);
            }
         }

         // With every display bit still clear, updateToolbarLogo sets a null logo; the stored logo
         // and icon show only after display options are applied.
         Drawable drawable_0 = themedAttributes.getDrawable(ActionBarStyleable.ActionBar_logo);
         if(drawable_0 != null) {
            this.mLogo = drawable_0;
            this.updateToolbarLogo();
         }

         drawable_0 = themedAttributes.getDrawable(ActionBarStyleable.ActionBar_icon);
         if(drawable_0 != null) {
            this.mIcon = drawable_0;
            this.updateToolbarLogo();
         }

         if(this.mNavIcon == null && this.mDefaultNavigationIcon != null) {
            this.mNavIcon = this.mDefaultNavigationIcon;
            // At this point bit 4 is clear, so the icon is hidden for now and restored by
            // setDisplayOptions if the theme sets bit 4.
            if((this.mDisplayOpts & 4) != 0) {
               this.toolbar.setNavigationIcon(this.mDefaultNavigationIcon);
            } else {
               this.toolbar.setNavigationIcon(null);
            }
         }

         // The mask changes from 0, so every set bit pushes its stored title, subtitle, navigation
         // icon or logo to the toolbar.
         this.setDisplayOptions(themedAttributes.getInt(ActionBarStyleable.ActionBar_displayOptions, 0));
         int customNavId = themedAttributes.getResourceId(ActionBarStyleable.ActionBar_customNavigationLayout, 0);
         if(customNavId != 0) {
            LayoutInflater inflater = LayoutInflater.from(this.toolbar.getContext());
            View customNavView = inflater.inflate(customNavId, this.toolbar, false);
            // A previous custom view is removed only while it is attached, which is while bit 16
            // is set.
            if(this.mCustomView != null && (this.mDisplayOpts & 16) != 0) {
               this.toolbar.removeView(this.mCustomView);
            }
            this.mCustomView = customNavView;
            if(this.mCustomView != null && (this.mDisplayOpts & 16) != 0) {
               this.toolbar.addView(this.mCustomView);
            }

            // If bit 16 was off, this change attaches the new view; if it was already on, the view
            // was added just above and the unchanged mask adds nothing twice.
            this.setDisplayOptions(this.mDisplayOpts | 16);
         }

         // Only positive heights are applied; the 0 default for a missing attribute and negative
         // layout constants leave the height alone.
         int height = themedAttributes.wrapped.getLayoutDimension(ActionBarStyleable.ActionBar_height, 0);
         if(height > 0) {
            ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
            layoutParams.height = height;
            this.toolbar.setLayoutParams(layoutParams);
         }

         // -1 marks a missing inset. If either inset is present, a missing one becomes 0; for
         // example, start 16 with end missing gives setRelative(16, 0).
         int contentInsetStart = themedAttributes.getDimensionPixelOffset(ActionBarStyleable.ActionBar_contentInsetStart, -1);
         int contentInsetEnd = themedAttributes.getDimensionPixelOffset(ActionBarStyleable.ActionBar_contentInsetEnd, -1);
         if(contentInsetStart >= 0 || contentInsetEnd >= 0) {
            int start = Math.max(contentInsetStart, 0);
            int end = Math.max(contentInsetEnd, 0);
            if(this.toolbar.iZcQJqJUvy == null) {
               this.toolbar.iZcQJqJUvy = new InsetHelper();
            }
            this.toolbar.iZcQJqJUvy.setRelative(start, end);
         }

         int titleAppearance = themedAttributes.getResourceId(ActionBarStyleable.ActionBar_titleTextStyle, 0);
         if(titleAppearance != 0) {
            Context context = this.toolbar.getContext();
            // Stores the appearance id on the toolbar and restyles the title view only if it
            // already exists; the subtitle below follows the same steps.
            this.toolbar.TC7R5KhnwsRgRXdBnY1Wc9Om6e = titleAppearance;
            AppCompatTextView titleView = this.toolbar.bw49AwwG6dzDQ43XkX;
            if(titleView != null) {
               titleView.setTextAppearance(context, titleAppearance);
            }
         }

         int subtitleAppearance = themedAttributes.getResourceId(ActionBarStyleable.ActionBar_subtitleTextStyle, 0);
         if(subtitleAppearance != 0) {
            Context context = this.toolbar.getContext();
            this.toolbar.gkH8reBxTyX = subtitleAppearance;
            AppCompatTextView subtitleView = this.toolbar.sQmmlMoYaY65oJQ4zcLTCu;
            if(subtitleView != null) {
               subtitleView.setTextAppearance(context, subtitleAppearance);
            }
         }

         int popupTheme = themedAttributes.getResourceId(ActionBarStyleable.ActionBar_popupTheme, 0);
         if(popupTheme != 0) {
            this.toolbar.setPopupTheme(popupTheme);
         }
      } else if(this.toolbar.getNavigationIcon() != null) {
         this.mDefaultNavigationIcon = this.toolbar.getNavigationIcon();
         this.mDisplayOpts = 15;
      } else {
         this.mDisplayOpts = 11;
      }

      // Every themed read happens before the attributes are released here.
      themedAttributes.recycle();
      if(navDescriptionResId != this.mNavDescriptionResId) {
         this.mNavDescriptionResId = navDescriptionResId;
         CharSequence navDesc = this.toolbar.getNavigationContentDescription();
         // A description already on the toolbar wins; the resource string is used only when it is
         // empty.
         if(TextUtils.isEmpty(navDesc)) {
            int resId = this.mNavDescriptionResId;
            if(resId != 0) {
               navDescription = this.getContext().getString(resId);
            }
            this.mNavDescription = navDescription;
            if((this.mDisplayOpts & 4) != 0) {
               // Falls back to the resource id when the string lookup gave nothing.
               if(TextUtils.isEmpty(navDescription)) {
                  this.toolbar.setNavigationContentDescription(this.mNavDescriptionResId);
               } else {
                  this.toolbar.setNavigationContentDescription(this.mNavDescription);
               }
            }
         }
      }

      // Re-reads the description so the field matches whatever the toolbar now shows.
      this.mNavDescription = this.toolbar.getNavigationContentDescription();
      this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
   }

   public final Context getContext() {
      return this.toolbar.getContext();
   }

   public final void setDisplayOptions(int newOpts) {
      // Only the option bits that changed update the toolbar
      int changed = this.mDisplayOpts ^ newOpts;
      this.mDisplayOpts = newOpts;
      // Example: going from 11 to 15 gives changed 4, so only the navigation description and icon
      // are updated.
      if(changed != 0) {
         if((changed & 4) != 0) {
            if((newOpts & 4) != 0) {
               // An empty stored description falls back to the resource id.
               if(TextUtils.isEmpty(this.mNavDescription)) {
                  this.toolbar.setNavigationContentDescription(this.mNavDescriptionResId);
               } else {
                  this.toolbar.setNavigationContentDescription(this.mNavDescription);
               }
            }

            if((this.mDisplayOpts & 4) != 0) {
               // mNavIcon wins; the default captured from the theme or the toolbar fills in when
               // it is null.
               this.toolbar.setNavigationIcon(this.mNavIcon == null ? this.mDefaultNavigationIcon : this.mNavIcon);
            } else {
               this.toolbar.setNavigationIcon(null);
            }
         }

         // A change to either logo bit recomputes the logo.
         if((changed & 3) != 0) {
            this.updateToolbarLogo();
         }

         if((changed & 8) != 0) {
            if((newOpts & 8) != 0) {
               this.toolbar.setTitle(this.mTitle);
               this.toolbar.setSubtitle(this.mSubtitle);
            } else {
               this.toolbar.setTitle((CharSequence)null);
               this.toolbar.setSubtitle((CharSequence)null);
            }
         }

         // Without a custom view, a change to bit 16 does nothing.
         if((changed & 16) != 0 && this.mCustomView != null) {
            if((newOpts & 16) != 0) {
               this.toolbar.addView(this.mCustomView);
            } else {
               this.toolbar.removeView(this.mCustomView);
            }
         }

      }
   }

   /**
    * Bit 2 off gives no logo. With bit 2 on, bit 1 picks mLogo, or mIcon when mLogo is null;
    * without bit 1 it picks mIcon. Example: mask 3 with a null mLogo shows mIcon.
    */
   public final void updateToolbarLogo() {
      Drawable logo = null;
      if((this.mDisplayOpts & 2) != 0) {
         if((this.mDisplayOpts & 1) != 0) {
            logo = this.mLogo != null?this.mLogo:this.mIcon;
         } else {
            logo = this.mIcon;
         }
      }

      this.toolbar.setLogo(logo);
   }
}
