/*
 * One-shot transition listener that, when the transition ends, hides one view with GONE and makes
 * every view in a list VISIBLE; the start, pause, resume and cancel callbacks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class ViewVisibilityTransition implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removes itself first, so a later run of the same transition does not repeat the swap.
        transition.removeListener(this);
        this.view.setVisibility(View.GONE);
        int i = 0;
        int l = this.views.size();
        // The guard skips the loop for an empty list, because the loop body reads index 0 before
        // it checks the bound; every element must be a View or the cast throws.
        if (l > 0) {
            while (true) {
                ((View) this.views.get(i)).setVisibility(View.VISIBLE);
                if (++i >= l) {
                    break;
                }
            }
        }

    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    public ViewVisibilityTransition(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }
}
