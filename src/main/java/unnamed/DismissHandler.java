/*
 * Listens for a dialog dismissal, resets the shared DialogState to not showing with no current
 * dialog, then may notify the presenter. The reset runs first and whether or not a callback is
 * set, so the state is cleared even with no listener.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final DialogState state;
    public final DismissCallback callback;
    public final DialogRequest request;

    @Override
    public final void onDismiss(DialogInterface di) {
        DialogState state = this.state;
        state.showing = false;
        state.current = null;
        DismissCallback callback = this.callback;
        // The cancelable and non-cancelable paths do the same work: cast the callback to
        // DialogPresenter, which throws for any other DismissCallback type, and call dismiss only
        // when the request's permission passes StringPredicates.isValid.
        if (callback != null) {
            boolean cancelable = state.cancelable;
            DialogRequest request = this.request;
            if (cancelable) {
                String permission = (String) request.permission;
                Object value = request.value;
                DialogPresenter presenter = (DialogPresenter) callback;
                presenter.getClass();
                if (StringPredicates.isValid(permission)) {
                    presenter.dismiss();
                }
            } else {
                String permission = (String) request.permission;
                Object value = request.value;
                DialogPresenter presenter = (DialogPresenter) callback;
                presenter.getClass();
                if (StringPredicates.isValid(permission)) {
                    presenter.dismiss();
                }
            }
        }
    }

    public DismissHandler(DialogState state, DismissCallback callback, DialogRequest request) {
        this.state = state;
        this.callback = callback;
        this.request = request;
    }
}
