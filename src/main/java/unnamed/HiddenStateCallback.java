/*
 * View state callback that reacts only to state 5. Kind 0 cancels the target as a Cancellable, and
 * any other kind dismisses it as a DialogSheet.
 */
package unnamed;

import android.view.View;

public final class HiddenStateCallback extends StateCallbackBase {
    public final int kind;
    public final Object target;

    public HiddenStateCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewCaptured(View view) {
    }

    @Override
    public final void onStateChanged(View view, int state) {
        int kind = this.kind;
        Object target = this.target;
        // The target's runtime type must match its kind, or the cast throws ClassCastException;
        // every other state is ignored.
        switch (kind) {
            case 0:
                if (state == 5) {
                    ((Cancellable) target).cancel();
                    return;
                }
                return;
            default:
                if (state == 5) {
                    DialogSheet sheet = (DialogSheet) target;
                    int id = DialogSheet.ID;
                    sheet.dismiss();
                    return;
                }
                return;
        }
    }
}
