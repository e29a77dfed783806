/*
 * Binds inflated layouts to one shared holder. Each static bind method looks up a fixed set of
 * child views by resource ID inside a given view. The constructors then place the found views into
 * five generic slots plus a root, tagging the result with a variant number. Which slot a view
 * lands in depends on the constructor that receives it, so one field holds different kinds of
 * views across variants. getRoot() reads the variant to choose which stored view to return and how
 * to cast it, relying on asConstraintLayout() and asLinearLayout() for most cases.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.base.feature.registration.screens.chat.view.RobotMessageView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Implements ViewBinding so callers can reach any variant's root through getRoot(); the other
 * slots must be cast by the caller to whatever type that variant's constructor stored there.
 */
public final class SettingsCompactBinding
        implements ViewBinding {
    /**
     * Usually the view the binding was built from, but under variant 7 it holds the inner
     * ConstraintLayout instead of the outer card, which is why getRoot() does not read it for that
     * variant.
     */
    public final ViewGroup root;

    public final View contentView;

    /**
     * Typed Object because the caller-variant constructor with an Object parameter accepts any
     * value here; every other constructor stores a view, so callers cast before use.
     */
    public final Object iconView;

    public final View secondaryView;

    public final View titleView;

    public final View detailView;

    // Identifies which layout this binding was created for; getRoot() uses it to pick the root view.
    public final int variant;

    /**
     * Walks the required children in a fixed order, reassigning i to each ID before its lookup, so
     * when a lookup returns null the nesting falls through with i still naming the missing ID. The
     * passed view must be a ConstraintLayout or the cast throws ClassCastException.
     */
    public static SettingsCompactBinding bindChartInfoEntry(View view) {
        int i = ViewIds2.dialog_chart_bottom_info_entry_left_title;
        TextView tv0 = (TextView) ViewBindings.findChildViewById(view, i);
        if (tv0 != null) {
            i = ViewIds2.dialog_chart_bottom_info_entry_left_value;
            TextView tv1 = (TextView) ViewBindings.findChildViewById(view, i);
            if (tv1 != null) {
                i = ViewIds2.dialog_chart_bottom_info_entry_right_title;
                TextView tv2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (tv2 != null) {
                    i = ViewIds2.dialog_chart_bottom_info_entry_right_value;
                    TextView tv3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tv3 != null) {
                        i = ViewIds2.dialog_chart_bottom_info_entry_separator;
                        View v = ViewBindings.findChildViewById(view, i);
                        if (v != null) {
                            // A TextView cannot fill the ImageView parameter of the other
                            // seven-argument constructor, so this resolves to the Object-slot one:
                            // left title to titleView, left value to detailView, right title to
                            // secondaryView, right value to iconView, separator to contentView,
                            // with variant 10.
                            return new SettingsCompactBinding((ConstraintLayout) view, tv0, tv1, tv2, tv3, v, 10);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup failed; i holds that lookup's ID, so if the right title is
        // absent, the right-title ID's resource name goes into the message.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same lookup-then-fail pattern for a load-state layout; all five children must exist,
     * including the Group, which is found by ID like any other child view.
     */
    public static SettingsCompactBinding bindTradingHistoryError(View view) {
        int i = ViewIds2.trading_history_error_group;
        Group g = (Group) ViewBindings.findChildViewById(view, i);
        if (g != null) {
            i = ViewIds2.trading_history_load_state_error_button;
            TextView tv = (TextView) ViewBindings.findChildViewById(view, i);
            if (tv != null) {
                i = ViewIds2.trading_history_load_state_error_icon;
                ImageView iv = (ImageView) ViewBindings.findChildViewById(view, i);
                if (iv != null) {
                    i = ViewIds2.trading_history_load_state_error_text;
                    TextView tv2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tv2 != null) {
                        i = ViewIds2.trading_history_load_state_progress_bar;
                        CircularProgressIndicator cpb = (CircularProgressIndicator) ViewBindings.findChildViewById(view, i);
                        if (cpb != null) {
                            // Selects the variant 12 constructor: Group into secondaryView, button
                            // text into titleView, icon into iconView, error text into detailView,
                            // progress indicator into contentView.
                            return new SettingsCompactBinding((ConstraintLayout) view, g, tv, iv, tv2, cpb);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Expects the passed view itself to be the outer MaterialCardView and looks up the inner
     * layout as one of its children.
     */
    public static SettingsCompactBinding bindSettingsItem(View view) {
        int i = AccountIds.ic_settings_item;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(view, i);
        if (iv != null) {
            i = AccountIds.settings_description_text;
            TextView tv = (TextView) ViewBindings.findChildViewById(view, i);
            if (tv != null) {
                i = AccountIds.settings_header_text;
                TextView tv2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (tv2 != null) {
                    // The cast runs before the inner layout lookup, so a view that is not a
                    // MaterialCardView fails with ClassCastException even when all the IDs are
                    // present.
                    MaterialCardView mcv = (MaterialCardView) view;
                    i = AccountIds.trading_strategies_strategy_layout;
                    ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                    if (cl != null) {
                        // The card is passed twice, as first and fifth argument, so contentView
                        // and secondaryView both refer to it; the description text lands in
                        // titleView, the header text in detailView, and the inner layout becomes
                        // root.
                        return new SettingsCompactBinding(mcv, iv, tv, tv2, mcv, cl);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch and the fallback perform the same cast of root, so the variant does not alter
     * the result; it only succeeds when root is a ConstraintLayout, and throws ClassCastException
     * for the LinearLayout, CardView and RelativeLayout roots of variants 5, 13, 9 and 11.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            case 6:
                return (ConstraintLayout) this.root;
            case 8:
                return (ConstraintLayout) this.root;
            case 10:
                return (ConstraintLayout) this.root;
        }
        return (ConstraintLayout) this.root;
    }

    /**
     * Likewise casts root whatever the variant; it succeeds only for the LinearLayout roots stored
     * by variants 5 and 13.
     */
    public final LinearLayout asLinearLayout() {
        switch (this.variant) {
            case 5:
                return (LinearLayout) this.root;
        }
        return (LinearLayout) this.root;
    }

    /**
     * Maps each variant to the view handed out as the binding's root. Variants whose root field is
     * a ConstraintLayout go through asConstraintLayout(); the rest cast directly.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asConstraintLayout();
            case 2:
                return asConstraintLayout();
            case 3:
                return asConstraintLayout();
            case 4:
                return asConstraintLayout();
            case 5:
                return asLinearLayout();
            case 6:
                return asConstraintLayout();
            case 7:
                // Variant 7 keeps the outer card in contentView and the inner layout in root, so
                // the card is returned here, which is the view bindSettingsItem() was given.
                return (MaterialCardView) this.contentView;
            case 8:
                return asConstraintLayout();
            case 9:
                return (CardView) this.root;
            case 10:
                return asConstraintLayout();
            case 11:
                return (RelativeLayout) this.root;
            case 12:
                return asConstraintLayout();
        }
        // Any variant with no case, such as 13 from the LinearLayout constructor, ends here; for
        // 13 the cast succeeds because that constructor stores a LinearLayout root.
        return asLinearLayout();
    }

    /**
     * Fixes the variant at 13, which getRoot() has no case for, so the root is returned through
     * the LinearLayout fallback.
     */
    public SettingsCompactBinding(LinearLayout root, TextView dialogChartBottomInfoEntryLeftTitle, LinearLayout dialogChartBottomInfoEntryLeftValue, TextView dialogChartBottomInfoEntryRightTitle, AppCompatImageView dialogChartBottomInfoEntryRightValue, TextView dialogChartBottomInfoEntrySeparator) {
        this.variant = 13;
        this.root = root;
        this.titleView = dialogChartBottomInfoEntryLeftTitle;
        this.iconView = dialogChartBottomInfoEntryLeftValue;
        this.detailView = dialogChartBottomInfoEntryRightTitle;
        this.contentView = dialogChartBottomInfoEntryRightValue;
        this.secondaryView = dialogChartBottomInfoEntrySeparator;
    }

    /**
     * Variant 9; getRoot() returns root cast to CardView, which matches the type this constructor
     * accepts.
     */
    public SettingsCompactBinding(CardView root, TextView fragmentHomeCardBannerTitle, ImageView fragmentHomeCardBannerImage, ShapeableImageView fragmentHomeCardBannerImageSubtitle, TextView fragmentHomeCardBannerTitleSubtitle, TextView fragmentHomeCardBannerTitle2) {
        this.variant = 9;
        this.root = root;
        this.titleView = fragmentHomeCardBannerTitle;
        this.iconView = fragmentHomeCardBannerImage;
        this.contentView = fragmentHomeCardBannerImageSubtitle;
        this.detailView = fragmentHomeCardBannerTitleSubtitle;
        this.secondaryView = fragmentHomeCardBannerTitle2;
    }

    /**
     * Unlike the other constructors, the first parameter is not stored in root: it goes to
     * contentView, and the last parameter becomes root.
     */
    public SettingsCompactBinding(MaterialCardView root, ImageView ic, TextView title, TextView description, MaterialCardView bottomCard, ConstraintLayout layout) {
        this.variant = 7;
        this.contentView = root;
        this.iconView = ic;
        this.titleView = title;
        this.detailView = description;
        this.secondaryView = bottomCard;
        this.root = layout;
    }

    /**
     * Variant 3: the RobotMessageView goes to detailView, the timestamp text to titleView and the
     * typing-indicator layout to iconView, so readers of these slots must cast accordingly.
     */
    public SettingsCompactBinding(ConstraintLayout root, RobotMessageView chatRobotMessageRobotMessage, MaterialCardView chatRobotMessageCard, FrameLayout chatRobotMessageExtraContainer, TextView chatRobotMessageTimestamp, ConstraintLayout chatRobotMessageTypingIndicator) {
        this.variant = 3;
        this.root = root;
        this.detailView = chatRobotMessageRobotMessage;
        this.contentView = chatRobotMessageCard;
        this.secondaryView = chatRobotMessageExtraContainer;
        this.titleView = chatRobotMessageTimestamp;
        this.iconView = chatRobotMessageTypingIndicator;
    }

    /**
     * Variant 5 is the only variant with an explicit LinearLayout case in getRoot(); the radio
     * button sits in contentView.
     */
    public SettingsCompactBinding(LinearLayout root, LinearLayout buttonDefault, ImageView buttonIcon, MaterialRadioButton buttonRadioButton, TextView buttonSubtitle, TextView buttonTitle) {
        this.variant = 5;
        this.root = root;
        this.secondaryView = buttonDefault;
        this.iconView = buttonIcon;
        this.contentView = buttonRadioButton;
        this.titleView = buttonSubtitle;
        this.detailView = buttonTitle;
    }

    public SettingsCompactBinding(ConstraintLayout root, Group tradingHistoryErrorGroup, TextView tradingHistoryLoadStateErrorButton, ImageView tradingHistoryLoadStateErrorIcon, TextView tradingHistoryLoadStateErrorText, CircularProgressIndicator tradingHistoryLoadStateProgressBar) {
        this.variant = 12;
        this.root = root;
        this.secondaryView = tradingHistoryErrorGroup;
        this.titleView = tradingHistoryLoadStateErrorButton;
        this.iconView = tradingHistoryLoadStateErrorIcon;
        this.detailView = tradingHistoryLoadStateErrorText;
        this.contentView = tradingHistoryLoadStateProgressBar;
    }

    /**
     * Variant 11: the WebView lands in secondaryView and the SpinKitView in contentView; getRoot()
     * returns root as a RelativeLayout.
     */
    public SettingsCompactBinding(RelativeLayout root, FrameLayout web, RelativeLayout layoutBanner, ImageView imageView, WebView progressBar, SpinKitView webProgressBar) {
        this.variant = 11;
        this.root = root;
        this.titleView = web;
        this.detailView = layoutBanner;
        this.iconView = imageView;
        this.secondaryView = progressBar;
        this.contentView = webProgressBar;
    }

    public SettingsCompactBinding(ConstraintLayout root, TextView buttonDescription, TextView buttonName, ImageView buttonRepeat, MaterialCardView fragmentProfileButtonsView, TextView strategyDescription) {
        this.variant = 0;
        this.root = root;
        this.titleView = buttonDescription;
        this.detailView = buttonName;
        this.iconView = buttonRepeat;
        this.contentView = fragmentProfileButtonsView;
        this.secondaryView = strategyDescription;
    }

    public SettingsCompactBinding(ConstraintLayout root, ImageView buttonIcon, MaterialCardView fragmentProfileButtonsView, TextView buttonTitle, ConstraintLayout fragmentProfileButtonsButtonWrapper, MaterialButton fragmentProfileLastLoginButton) {
        this.variant = 2;
        this.root = root;
        this.iconView = buttonIcon;
        this.contentView = fragmentProfileButtonsView;
        this.titleView = buttonTitle;
        this.detailView = fragmentProfileButtonsButtonWrapper;
        this.secondaryView = fragmentProfileLastLoginButton;
    }

    /**
     * The variant passed must be one of the ConstraintLayout cases in getRoot(), since any
     * unlisted value reaches the LinearLayout cast, which a ConstraintLayout root cannot pass.
     */
    public SettingsCompactBinding(ConstraintLayout root, ImageView ic, View bottomFill, View bottomFill2, TextView title, TextView description, int variant) {
        this.variant = variant;
        this.root = root;
        this.iconView = ic;
        this.secondaryView = bottomFill;
        this.contentView = bottomFill2;
        this.titleView = title;
        this.detailView = description;
    }

    /**
     * Second caller-variant constructor; its Object parameter is the only way a non-View value can
     * reach iconView. bindChartInfoEntry() calls it with variant 10.
     */
    public SettingsCompactBinding(ConstraintLayout rootView, View detailInfoChartPrice, View imageLeader, View middle, Object layoutLeftSideInformationTitle, View layoutLeftSideInformationTitle2, int variant) {
        this.variant = variant;
        this.root = rootView;
        this.titleView = detailInfoChartPrice;
        this.detailView = imageLeader;
        this.secondaryView = middle;
        this.iconView = layoutLeftSideInformationTitle;
        this.contentView = layoutLeftSideInformationTitle2;
    }

    /**
     * Variant 8: iconView, titleView, secondaryView, contentView and detailView receive an image,
     * a text, an image, a LinearLayout and a text, in that order.
     */
    public SettingsCompactBinding(ConstraintLayout settingsItemsLayout, ImageView follower, TextView balanceUpdateButton, ImageView buttonLayout, LinearLayout followerUsername, TextView accountSettingsItemState) {
        this.variant = 8;
        this.root = settingsItemsLayout;
        this.iconView = follower;
        this.titleView = balanceUpdateButton;
        this.secondaryView = buttonLayout;
        this.contentView = followerUsername;
        this.detailView = accountSettingsItemState;
    }
}
