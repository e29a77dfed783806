/*
 * Wraps one of two fragment transition actions in a Runnable so it can run later.
 */
package androidx.fragment.app;

import androidx.fragment.app.Fragment;

public final class PostponedTransitionRunner implements Runnable {
    public final int mode;
    public final Fragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Fragment fragment = this.fragment;
        // Mode 0 starts the fragment's postponed enter transition; every other mode value falls to
        // the default branch and calls the start-transition listener with false.
        switch (mode) {
            case 0:
                fragment.startPostponedEnterTransition();
                return;
            default:
                fragment.callStartTransitionListener(false);
                return;
        }
    }

    public PostponedTransitionRunner(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
