/*
 * Keeps an AnimationHolder in step with its animator. On start it calls the controller's
 * setState(0, isReversing), sets the holder's state to 2 and records the running animator. On end
 * it resets the state to 0 and drops the animator reference.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class StateAnimatorListener extends AnimatorListenerAdapter {
    public final AnimationHolder owner;
    public final boolean isReversing;
    public final AnimationEndAction endAction;

    @Override
    public final void onAnimationEnd(Animator animator) {
        AnimationHolder animationHolder = this.owner;
        animationHolder.animationState = 0;
        animationHolder.currentAnimator = null;
        AnimationEndAction endAction = this.endAction;
        if (endAction != null) {
            RuntimeHelpers.checkIsNull(endAction.action);
            throw null;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        AnimationHolder animationHolder = this.owner;
        StateAnimatorController controller = animationHolder.controller;
        boolean z = this.isReversing;
        controller.setState(0, z);
        animationHolder.animationState = 2;
        animationHolder.currentAnimator = animator;
    }

    /**
     * This constructor always gives a forward listener with no end action.
     */
    public StateAnimatorListener(AnimationHolder owner) {
        this.owner = owner;
        this.isReversing = false;
        this.endAction = null;
    }
}
