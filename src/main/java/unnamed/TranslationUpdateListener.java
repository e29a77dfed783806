/*
 * Moves the host Source's view vertically on each animation frame to the animator's current value.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Source host;

    public TranslationUpdateListener(Source source) {
        this.host = source;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values or this cast throws ClassCastException; the int
        // widens to a float for setTranslationY.
        int mTranslationY = (Integer) animation.getAnimatedValue();
        ViewModelFactory viewModelFactory = Source.viewModelFactory;
        host.view.setTranslationY(mTranslationY);
    }

}
