/*
 * Reacts to animator events according to the step code fixed at construction. Step 0 advances the
 * shared delegate's frame index on every repeat. Step 1 resets the delegate and notifies its
 * parent when the animation ends. Any other code only runs the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStepListener extends AnimatorListenerAdapter {
    public final int step;
    public final AnimatorDelegate delegate;

    public AnimatorStepListener(AnimatorDelegate delegate, int i) {
        this.step = i;
        this.delegate = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        switch (this.step) {
            case 0:
                super.onAnimationRepeat(animator);
                AnimatorDelegate delegate = this.delegate;
                // Moves four frames ahead and wraps on the item count, e.g. index 8 with 10 items
                // gives 12 % 10 = 2; an empty items array makes the modulo throw
                // ArithmeticException.
                delegate.index = (delegate.index + 4) % delegate.frames.items.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.step) {
            case 1:
                super.onAnimationEnd(animation);
                AnimatorDelegate delegate = this.delegate;
                delegate.onInit();
                // The parent is optional, and target must be an AnimatedDrawable or the cast
                // fails.
                DrawableTarget callback = delegate.parent;
                if (callback != null) {
                    callback.onLoadCleared((AnimatedDrawable) delegate.target);
                    return;
                }
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }
}
