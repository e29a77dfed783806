/*
 * Runnable that performs one of two fragment actions on its target when run; kind picks which
 * action and how target is cast.
 */
package unnamed;

public final class FragmentActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 hands the dialog fragment's dialog to its dismiss listener. Every other kind
        // calls the other fragment type with true.
        switch (i) {
            case 0:
                androidx.fragment.app.r5dZPzBrSGZGnxqiiU0vd16 dialogFragment = (androidx.fragment.app.r5dZPzBrSGZGnxqiiU0vd16) obj;
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            default:
                ((androidx.fragment.app.VcVdbnhUrIOYC6xD76gm6EUC9qHy) obj).Y00CwNqe3buqnf0ZQGC9OFbH0(true);
                return;
        }
    }
}
