/*
 * Animation helpers for views, built on Duration values read from the platform's animation-time
 * resources. Fades use ViewPropertyAnimator and change visibility only where a fade needs it.
 * Rolling a ViewGroup open or shut plays a height ObjectAnimator and an alpha ObjectAnimator in
 * sequence within an AnimatorSet. awaitDrawableAnimation suspends on an Animatable2Compat
 * drawable, and toPercentage checks that a number lies in range.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

public val Resources.longAnimDuration: Duration
  get() = getInteger(android.R.integer.config_longAnimTime).milliseconds

public val Resources.shortAnimDuration: Duration
  get() = getInteger(android.R.integer.config_shortAnimTime).milliseconds

/**
 * Fades alpha to 0 and sets the given visibility only in the end action, so the view keeps its
 * layout space while it fades.
 */
public fun View.fadeHide(
  visibility: Int = View.GONE,
  duration: Duration = resources.longAnimDuration
): ViewPropertyAnimator = animate().alpha(0f)
  .setDuration(duration)
  .withEndAction {
    this.visibility = visibility
  }

public fun ViewGroup.animateVisibleRoll(
  visible: Boolean,
  targetHeight: Int? = null,
  duration: Duration = resources.shortAnimDuration
) {
  if (visible) {
    // Measures at exactly the parent's width with unbounded height to get the content's natural
    // height; the parent must be a View, or the cast throws.
    measure(
      View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val measuredHeight: Int = targetHeight ?: this.measuredHeight

    // Skips the animation when the view is already visible, opaque and at the target height, so
    // repeated calls with visible = true do not restart it.
    if (
      this.visibility != View.VISIBLE
      || this.alpha != 1f
      || measuredHeight != this.layoutParams.height
    ) {
      this.layoutParams.height = 1 // Minimal but non-zero height
      // Starts transparent so the later fade has something to reveal once the height has grown.
      this.alpha = 0f
      this.visibility = View.VISIBLE

      // Grows the height from 1 to the target, for example 1 to 240 px over the short duration;
      // the listener receives targetHeight, which may be null.
      val sizeAnimator: Animator = ObjectAnimator
        .ofInt(this, HeightProperty(9), 1, measuredHeight)
        .setDuration(duration.inWholeMilliseconds)
        .apply {
          addListener(HeightResetListener(view = this@animateVisibleRoll, height = targetHeight))
        }

      val fadeAnimator: Animator = ObjectAnimator
        .ofFloat(this, View.ALPHA, 0f, 1f)
        .setDuration(duration.inWholeMilliseconds)

      AnimatorSet()
        .apply {
          // Grows first, then fades in, so the total time is twice the duration.
          playSequentially(sizeAnimator, fadeAnimator)
        }
        .start()
    }
  } else {
    // A view that is already GONE is left alone.
    if (visibility != View.GONE) {
      // Starts from the last measured height; the view is not measured again here.
      val initialHeight: Int = measuredHeight
      val heightAnimator: Animator = ObjectAnimator
        .ofInt(this, HeightProperty(View.GONE), initialHeight, 0)
        .setDuration(duration.inWholeMilliseconds)
      val fadeAnimator: Animator = ObjectAnimator
        .ofFloat(this, View.ALPHA, 1f, 0f)
        .setDuration(duration.inWholeMilliseconds)

      AnimatorSet()
        .apply {
          // Reverses the open order: fades out first, then collapses the height to 0.
          playSequentially(fadeAnimator, heightAnimator)
        }
        .start()
    }
  }
}

/**
 * Truncates to whole milliseconds, so 1.9 ms becomes 1.
 */
public fun ViewPropertyAnimator.setDuration(
  duration: Duration
): ViewPropertyAnimator = setDuration(duration.inWholeMilliseconds)

/**
 * Returns the number unchanged as a Double, not scaled: 50 gives 50.0, while 100.5 or NaN throws
 * IllegalArgumentException.
 */
public inline fun <N : Number> N.toPercentage(): Double {
  val value = toDouble()
  require(value in 0.0..100.0) { "value should be in range from 0 to 100" }
  return value
}

public suspend fun ImageView.awaitDrawableAnimation(): Unit = suspendCancellableCoroutine { continuation ->
  val ensureStarted: Animatable2Compat? = drawable as? Animatable2Compat
  if (ensureStarted == null) {
    // Resuming a continuation that is no longer active throws IllegalStateException, which is
    // caught here.
    try {
      continuation.resume(Unit)
    } catch (e: IllegalStateException) {
      // the continuation is no longer active
    }
    return@suspendCancellableCoroutine
  }

  val animatable: Animatable2Compat = ensureStarted
  animatable.registerAnimationCallback(DrawableAnimationEnd(animatable, continuation))

  continuation.invokeOnCancellation {
    animatable.stop()
  }

  // Starts the animation last, so the callback and the cancellation handler are already in place.
  animatable.start()
}

public fun View.fadeShow(duration: Duration = resources.longAnimDuration) {
  // Alpha is reset only for a hidden view, so a partly faded visible view continues from its
  // current alpha.
  if (this.visibility != View.VISIBLE) {
    this.alpha = 0f
    this.visibility = View.VISIBLE
  }
  animate().alpha(1f)
    .setDuration(duration)
    .setListener(ViewAnimatorListener(this, 3))
    .start()
}

/**
 * Shows or hides with the long duration; hiding uses INVISIBLE, which keeps the layout space,
 * unlike fadeHide's default of GONE.
 */
public infix fun ViewGroup.animateVisibility(visible: Boolean) {
  val duration: Duration = resources.longAnimDuration
  if (visible) {
    fadeShow(duration)
  } else {
    fadeHide(View.INVISIBLE, duration)
  }
}

/**
 * Uses the animator's default duration and does not touch visibility.
 */
public fun View.fadeInImmediately() {
  animate().alpha(1f).start()
}
