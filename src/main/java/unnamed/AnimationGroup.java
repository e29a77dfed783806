/*
 * Starts a set of view animations together and pushes shared settings onto each item before it
 * runs. start2 walks the animators list, applies the group delay, interpolator and listener to
 * each item, then starts each view's animator. isStarted stops a second call from restarting them,
 * and cancel clears the flag so the group can be started again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationGroup {

    public final ArrayList<AnimationItem> animators = new ArrayList();
    /**
     * A negative value, including the default -1, leaves each item's own start delay untouched.
     */
    public long startDelay = -1;

    public final AnimationListener listener = new AnimationListener(this);

    public AnimationStartListener startListener;
    public Interpolator interpolator;

    public boolean isStarted;

    public final void start2() {

        if(this.isStarted) return;

        Iterator itr = this.animators.iterator();

        while (itr.hasNext()) {

            Object next = itr.next();
            AnimationItem animBase = (AnimationItem) next;
            long delay = this.startDelay;
            // A startDelay of 0 still overrides the item's delay, because only negative values are
            // skipped.
            if (delay >= 0) {
                animBase.setStartDelay(delay);
            }

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                View view = (View) animBase.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            // The shared listener is attached only when a startListener has been set.
            if (this.startListener != null) {
                animBase.setListener(this.listener);
            }

            View anim = (View) animBase.viewRef.get();
            if (anim != null) {
                anim.animate().start();
            }
        }

        this.isStarted = true;
    }

    public final void cancel() {

        if(this.isStarted) {
            for(Object anim : animators) {
                ((AnimationItem) anim).cancel();
            }
            this.isStarted = false;
        }
    }
}
