/*
 * Callable that loads a Lottie composition from a raw resource for the given view, reading the
 * view's cacheComposition flag at call time rather than at construction, so a change to the flag
 * before execution takes effect.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class LottieCompositionLoader implements Callable<CompositionResult> {
    public final int rawRes;
    public final LottieAnimationView view;

    public LottieCompositionLoader(LottieAnimationView lottieAnimationView, int i) {
        this.view = lottieAnimationView;
        this.rawRes = i;
    }

    // A cache key is only passed when the view caches compositions.
    @Override
    public final CompositionResult call() {
        CompositionResult result;
        if (this.view.cacheComposition) {
            Context context = this.view.getContext();
            // The key is derived from the resource id and the context.
            result = CompositionFactory.loadRawRes(context, this.rawRes, CompositionFactory.rawResCacheKey(this.rawRes, context));
        } else {
            result = CompositionFactory.loadRawRes(this.view.getContext(), this.rawRes, (String) null);
        }
        return result;
    }
}
