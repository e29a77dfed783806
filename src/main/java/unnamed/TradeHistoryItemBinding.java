/*
 * View binding for a trade history item. inflate loads the card layout without attaching it, binds
 * the required inner view and wraps both with variant 2. getRoot casts the stored root to
 * ConstraintLayout, RobotMessageView or MaterialCardView according to variant, so the variant
 * passed to the constructor must match the real view type or the cast fails.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.feature.registration.screens.chat.view.RobotMessageView;
import com.google.android.material.card.MaterialCardView;

/** Binding shared by several layouts; {@code variant} selects the type of the root view. */
public final class TradeHistoryItemBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Typed as Object because each variant may carry a different nested binding; inflate stores a
     * TradeHistoryItemInnerBinding.
     */
    public final Object contentBinding;

    public TradeHistoryItemBinding(ViewGroup rootView, Object content, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentBinding = content;
    }

    @Override
    public final View getRoot() {
        // Any variant other than 0 or 1 falls to MaterialCardView, for example the 2 set by
        // inflate.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (RobotMessageView) rootView;
            default:
                return (MaterialCardView) rootView;
        }
    }

    public static TradeHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With false, the parent only supplies layout parameters and the caller must add the
        // returned view itself.
        boolean attachToParent = false;
        View root = inflater.inflate(R.layout.platform_chart_trade_history_item, parent, attachToParent);
        int i = R.id.platform_chart_trade_history_item_inner;
        View platformChartTradeHistoryItemInner = ViewBindings.findChildViewById(root, i);
        // A layout without the inner view fails at once with the resource name, rather than
        // yielding a binding with a null child.
        if (platformChartTradeHistoryItemInner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
        TradeHistoryItemInnerBinding platformChartTradeHistoryItemInnerBinding = TradeHistoryItemInnerBinding.bind(platformChartTradeHistoryItemInner);
        // The cast assumes the layout's root is a MaterialCardView, which matches the
        // MaterialCardView branch that getRoot takes for variant 2.
        return new TradeHistoryItemBinding((MaterialCardView) root, platformChartTradeHistoryItemInnerBinding, 2);
    }

}
