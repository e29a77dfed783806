/*
 * Holds the views of one of several layouts, with layoutType recording which layout filled the
 * generic root and viewA to viewF fields. The static inflate and bind methods look up each
 * required child by ID in a fixed order. The first lookup that returns null makes them throw a
 * NullPointerException naming that ID's resource name; otherwise they pass the found views to a
 * constructor that fixes layoutType. getRoot switches on layoutType to pick the top-level view,
 * partly through asConstraintLayout and asMaterialCardView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.api.resources.CenteredToolbar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class CardBinder implements ViewBinding {
    public final ViewGroup root;
    public final View viewA;
    public final View viewB;
    public final View viewC;
    public final View viewD;
    public final View viewE;
    /**
     * Typed Object rather than View so the layoutType 0 constructor can hold an IncludedBinding
     * here.
     */
    public final Object viewF;
    /**
     * Set only by the constructors; getRoot reads it to decide which field is the root view.
     */
    public final int layoutType;

    /**
     * Stores each argument in the field of the same name, with the caller choosing layoutType; the
     * two-argument inflate passes 2.
     */
    public CardBinder(ViewGroup root, View viewA, View viewB, View viewC, View viewD, View viewE, View viewF, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.viewD = viewD;
        this.viewE = viewE;
        this.viewF = viewF;
    }

    /**
     * The main activity's layout (activity_main), layoutType 0: the screens' container above the
     * bottom navigation. A missing one of the two throws, naming its ID; the layout has none of the
     * other views the layoutType 0 constructor takes, so those stay null.
     */
    public static CardBinder inflate(LayoutInflater inflater) {
        View inflated = inflater.inflate(R.layout.activity_main, null, false);
        // Starts as the bottom navigation ID so that a failed first lookup is named; it is
        // overwritten before the second lookup.
        int missingId = R.id.bottomNavigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(inflated, missingId);
        if (bottomNavigation != null) {
            missingId = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(inflated, missingId);
            if (container != null) {
                return new CardBinder((ConstraintLayout) inflated, bottomNavigation, null, null, null, null, container);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates the preloaded webview fragment against parent without attaching it, then checks six
     * children in order: spin kit, loading holder, reload button, view holder, web view container
     * and toolbar.
     */
    public static CardBinder inflate(LayoutInflater inflater, ViewGroup parent) {
        // Reused after inflation to hold the ID of the first missing child, so the exception names
        // that child rather than the layout.
        int layoutId = LayoutIds2.preloaded_webview_common_fragment;
        View inflated = inflater.inflate(layoutId, parent, false);

        int spinKitId = ViewIds2.preloaded_common_loading_spin_kit_view;
        SpinKitView spinKitView = (SpinKitView) ViewBindings.findChildViewById(inflated, spinKitId);
        if (spinKitView != null) {
            int loadingHolderId = ViewIds2.preloaded_common_loading_view_holder;
            FrameLayout loadingViewHolder = (FrameLayout) ViewBindings.findChildViewById(inflated, loadingHolderId);
            if (loadingViewHolder != null) {
                int reloadButtonId = ViewIds2.preloaded_common_reload_button;
                ImageButton reloadButton = (ImageButton) ViewBindings.findChildViewById(inflated, reloadButtonId);
                if (reloadButton != null) {
                    int viewHolderId = ViewIds2.preloaded_common_view_holder;
                    FrameLayout viewHolder = (FrameLayout) ViewBindings.findChildViewById(inflated, viewHolderId);
                    if (viewHolder != null) {
                        int containerId = ViewIds2.preloaded_common_web_view_container;
                        LinearLayout webViewContainer = (LinearLayout) ViewBindings.findChildViewById(inflated, containerId);
                        if (webViewContainer != null) {
                            int toolbarId = ViewIds2.preloaded_common_web_view_toolbar;
                            CenteredToolbar toolbar = (CenteredToolbar) ViewBindings.findChildViewById(inflated, toolbarId);
                            if (toolbar != null) {
                                // All six were found, so root is the inflated FrameLayout, which
                                // getRoot returns directly for layoutType 2.
                                return new CardBinder((FrameLayout) inflated, spinKitView, loadingViewHolder, reloadButton, viewHolder, webViewContainer, (View) toolbar, 2);
                            } else {
                                layoutId = toolbarId;
                            }
                        } else {
                            layoutId = containerId;
                        }
                    } else {
                        layoutId = viewHolderId;
                    }
                } else {
                    layoutId = reloadButtonId;
                }
            } else {
                layoutId = loadingHolderId;
            }
        } else {
            layoutId = spinKitId;
        }
        // Example: if the spin kit and loading holder are present but the reload button is absent,
        // layoutId is preloaded_common_reload_button, and its full resource name goes into the
        // message.
        String name = inflated.getResources().getResourceName(layoutId);
        String message = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(message);
    }

    /**
     * The view must already be a MaterialCardView, or the cast below throws before any lookup;
     * radio button, account layout, title, value and shimmer are checked in that order.
     */
    public static CardBinder bind(View view) {
        // Starts as the radio button ID and is overwritten by whichever later lookup fails, so it
        // always names the first missing child.
        int cardViewId = ResourceIds3.account_radio_button;
        MaterialCardView materialCardView = (MaterialCardView) view;
        MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(view, cardViewId);
        if (radioButton != null) {
            int layoutId = ResourceIds3.account_selection_account_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, layoutId);
            if (constraintLayout != null) {
                int titleId = ResourceIds3.account_selection_account_title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, titleId);
                if (titleView != null) {
                    int valueId = ResourceIds3.account_value;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(view, valueId);
                    if (valueView != null) {
                        int shimmerId = ResourceIds3.account_value_shimmer;
                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, shimmerId);
                        if (shimmerLayout != null) {
                            // The card is passed twice so that the layoutType 4 constructor puts
                            // it in viewA, where getRoot finds it; root receives the inner
                            // ConstraintLayout.
                            return new CardBinder(materialCardView, materialCardView, radioButton, constraintLayout, titleView, valueView, shimmerLayout);
                        } else {
                            cardViewId = shimmerId;
                        }
                    } else {
                        cardViewId = valueId;
                    }
                } else {
                    cardViewId = titleId;
                }
            } else {
                cardViewId = layoutId;
            }
        }
        String name = view.getResources().getResourceName(cardViewId);
        String message = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(message);
    }

    /**
     * Every layoutType, listed or not, casts root to ConstraintLayout, so this works only where
     * root is one, as for layoutType 0.
     */
    public final ConstraintLayout asConstraintLayout() {
        int type = this.layoutType;
        switch (type) {
            case 0:
            case 3:
            case 5:
            default:
                return (ConstraintLayout) this.root;
        }
    }

    /**
     * Only type 1 keeps the card in root; every other type, such as 4 from bind, keeps it in
     * viewA.
     */
    public final MaterialCardView asMaterialCardView() {
        int type = this.layoutType;
        switch (type) {
            case 1:
                return (MaterialCardView) this.root;
            default:
                return (MaterialCardView) this.viewA;
        }
    }

    /**
     * Types 0, 3, 5 and 6 return root as a ConstraintLayout, types 1 and 4 return the card, type 2
     * returns root as a FrameLayout, and any other value returns root as a LinearLayout. Example:
     * a binder from bind has type 4, so this returns viewA, the outer card, not root.
     */
    @Override
    public final View getRoot() {
        int type = this.layoutType;
        switch (type) {
            case 0:
                return asConstraintLayout();
            case 1:
                return asMaterialCardView();
            case 2:
                return (FrameLayout) this.root;
            case 3:
                return asConstraintLayout();
            case 4:
                return asMaterialCardView();
            case 5:
                return asConstraintLayout();
            case 6:
                return asConstraintLayout();
            default:
                return (LinearLayout) this.root;
        }
    }

    /**
     * Shifts arguments between fields: the viewD argument goes into viewA, and the viewA, viewB
     * and viewC arguments go into viewB, viewC and viewD.
     */
    public CardBinder(ConstraintLayout root, View viewA, View viewB, View viewC, ConstraintLayout viewD, ViewGroup viewE, View viewF, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.viewA = viewD;
        this.viewB = viewA;
        this.viewC = viewB;
        this.viewD = viewC;
        this.viewE = viewE;
        this.viewF = viewF;
    }

    /**
     * Puts bottomNav in viewB and the trailing constraintLayout in viewA, while getRoot returns
     * root itself for type 0.
     */
    public CardBinder(ConstraintLayout root, BottomNavigationView bottomNav, FragmentContainerView fragmentA,
                      View emptyView, IncludedBinding xmlSpacer, FragmentContainerView fragmentB,
                      ConstraintLayout constraintLayout) {
        this.layoutType = 0;
        this.root = root;
        this.viewB = bottomNav;
        this.viewC = fragmentA;
        this.viewE = emptyView;
        this.viewF = xmlSpacer;
        this.viewD = fragmentB;
        this.viewA = constraintLayout;
    }

    // Constructor for case 4 (MaterialCardView variant)
    public CardBinder(MaterialCardView rootCard, MaterialCardView card, MaterialRadioButton radioButton,
                      ConstraintLayout layout, TextView title, TextView value, ShimmerFrameLayout shimmer) {
        this.layoutType = 4;
        this.viewA = rootCard;
        this.viewB = card;
        this.viewC = radioButton;
        this.root = layout;
        this.viewD = title;
        this.viewE = value;
        this.viewF = shimmer;
    }
}
