/*
 * Schedules settle work for a bottom or a side sheet behaviour on the next animation frame.
 * postSettle records the wanted state in lastState and posts settleRunnable on the sheet view only
 * while posted is false. Several calls made before posted is cleared therefore collapse into one
 * post, with lastState holding the latest target.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSettleHelper {
    public final SheetBehaviorBase behavior;
    public final Runnable settleRunnable;
    public boolean posted;
    public int lastState;
    // 0 = bottom sheet, 1 = side sheet
    public int type = 1;

    /**
     * Bottom-sheet form uses type 0 and a SettleRunnable. Only the side-sheet constructor keeps
     * the field default of 1.
     */
    public SheetSettleHelper(BottomSheetBehavior $outer) {
        this.type = 0;
        this.behavior = $outer;
        this.settleRunnable = new SettleRunnable(this, 15);
    }

    public SheetSettleHelper(BottomSheetBehavior $outer, int i) {
        this($outer);
        this.type = 0;
    }

    public SheetSettleHelper(SideSheetBehavior $outer) {
        this.behavior = $outer;
        this.settleRunnable = new StateRunnable(this, 20);
    }

    public final void postSettle(int targetState) {
        switch(type) {
            case 0: {
                BottomSheetBehavior bottomBehavior = (BottomSheetBehavior) this.behavior;
                // If there is no attached sheet view, because the reference is null or cleared,
                // nothing is recorded or posted.
                if (bottomBehavior.SNBFnk2j6q9p2i == null || bottomBehavior.SNBFnk2j6q9p2i.get() == null) {
                    return;
                }
                lastState = targetState;
                // When a post is already queued, only lastState changes, so it holds the newest
                // target when the runnable runs.
                if (posted) {
                    return;
                }
                View sheet = (View) bottomBehavior.SNBFnk2j6q9p2i.get();
                ViewCompat.postOnAnimation(sheet, settleRunnable);
                posted = true;
                return;
            }
            default: {
                SideSheetBehavior sideBehavior = (SideSheetBehavior) this.behavior;
                if (sideBehavior.Ln3Qwzqwo8Fegq97sbTsTE == null || sideBehavior.Ln3Qwzqwo8Fegq97sbTsTE.get() == null) {
                    return;
                }
                lastState = targetState;
                if (posted) {
                    return;
                }
                View sideSheet = (View) sideBehavior.Ln3Qwzqwo8Fegq97sbTsTE.get();
                ViewCompat.postOnAnimation(sideSheet, settleRunnable);
                posted = true;
                return;
            }
        }
    }
}
