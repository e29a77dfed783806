/*
 * Mirrors animator start and end into the owner's animationState: a mode 0 instance sets animating
 * on start, and a mode 1 instance clears it on end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    public final AnimatedViewController owner;

    public final int mode;

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 1:
                this.owner.animationState.setAnimating(false);
                return;
            // Any other mode falls through to AnimatorListenerAdapter, whose default callbacks do
            // nothing.
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0:
                this.owner.animationState.setAnimating(true);
                return;
            default:
                super.onAnimationStart(animation);
        }
    }

    /**
     * switchingId is stored as mode and decides which callback acts.
     */
    public AnimatorStateListener(AnimatedViewController owner, int switchingId) {
        super();
        this.mode = switchingId;
        this.owner = owner;
    }

}
