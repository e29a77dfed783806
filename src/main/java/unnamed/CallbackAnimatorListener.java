/*
 * Routes animator events by kind. For kind 0, target is an AnimatorHolder: each started animator
 * is added to its activeAnimators, and on end it is removed both there and from the payload
 * collection. For other kinds, start does nothing extra, and end passes target to a static helper
 * before calling the optional completion listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener whose behaviour depends on {@code kind}: kind 0 tracks running animators,
 * any other kind finishes a session and notifies an optional completion listener.
 */
public final class CallbackAnimatorListener extends AnimatorListenerAdapter {
  public final int kind;
  public final Object target;
  public final Object payload;

  public CallbackAnimatorListener(final int kind, final Object target, final Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onAnimationEnd(final Animator animator) {
    switch (this.kind) {
      case 0: {
        ((AnimatorCollection) this.payload).remove(animator);
        ((AnimatorHolder) this.target).activeAnimators.remove(animator);
        break;
      }
      default: {
        com.onesignal.e7qHxJl4T8udXZI9S8p1S3meIV.qtsySDbD5lyww7gYP1pQ60q((com.onesignal.e7qHxJl4T8udXZI9S8p1S3meIV) this.target);
        // A null payload is allowed for non-zero kinds and just skips the completion call.
        if (this.payload != null) {
          ((CompletionListener) this.payload).onComplete();
        }
        break;
      }
    }
  }

  @Override
  public final void onAnimationStart(final Animator animator) {
    switch (this.kind) {
      case 0: {
        ((AnimatorHolder) this.target).activeAnimators.add(animator);
        break;
      }
      default: super.onAnimationStart(animator);
    }
  }
}
