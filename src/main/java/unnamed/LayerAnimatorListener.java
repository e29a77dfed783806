/*
 * One animator listener with two behaviours, chosen by which constructor is used. Mode 0 drives a
 * ShowHideAnimationHost: a cancel makes the next end skip its update, and otherwise the end sets
 * the host's final state from its horizontal spring value. Mode 1 wraps a View: at start it may
 * add a hardware layer, and at end it restores full alpha and drops only a layer it added. The
 * layerChanged flag carries state between the callbacks of one run in both modes.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.WeakHashMap;

public final class LayerAnimatorListener extends AnimatorListenerAdapter {
    // 0: drives a ShowHideAnimationHost, 1: restores a View's alpha and layer type
    public final int mode;
    public final Object target;
    /**
     * Mode 0: a cancel happened in this run. Mode 1: onAnimationStart added a hardware layer that
     * onAnimationEnd must remove.
     */
    public boolean layerChanged = false;

    public LayerAnimatorListener(ShowHideAnimationHost host) {
        this.mode = 0;
        this.target = host;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                // Android's Animator also calls onAnimationEnd after a cancel, so this flag makes
                // that end skip the host update.
                this.layerChanged = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (this.layerChanged) {
                    // Clearing the flag lets the next run of the same animator update the host
                    // normally.
                    this.layerChanged = false;
                    return;
                }
                ShowHideAnimationHost host = (ShowHideAnimationHost) obj;
                // A spring value of 0.0 gives state 0 and settle(0); any other value, such as 0.5,
                // gives state 2 and a redraw.
                if (((Float) host.horizontalSpring.getAnimatedValue()).floatValue() == 0.0F) {
                    host.state = 0;
                    host.settle(0);
                    return;
                }
                host.state = 2;
                host.view.invalidate();
                return;
            default:
                View view = (View) obj;
                // Alpha is reset to 1 whether or not a layer was added.
                ViewAlphaHelper.helper.setAlpha(view, 1.0F);
                if (this.layerChanged) {
                    view.setLayerType(0, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 1:
                View view = (View) obj;
                WeakHashMap weakTags = ViewStateStore.weakTags;
                // Only a view with overlapping rendering and no layer (type 0) gets a hardware
                // layer (type 2). The flag limits removal at end to this listener's own layer.
                if (ViewCompat.hasOverlappingRendering(view) && view.getLayerType() == 0) {
                    this.layerChanged = true;
                    view.setLayerType(2, null);
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public LayerAnimatorListener(View view) {
        this.mode = 1;
        this.target = view;
    }
}
