package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Completes a suspended caller once the drawable's animation ends, after first clearing the
 * drawable's animation callbacks, so the owner's state is updated before the caller resumes.
 */
public final class ImageTarget extends Animatable2Compat.AnimationCallback {
    public final Animatable2Compat owner;
    public final CancellableContinuation holder;

    public ImageTarget(Animatable2Compat graArcInvoiceFragment, CancellableContinuationImpl holder) {
        this.owner = graArcInvoiceFragment;
        this.holder = holder;
    }

    @Override // Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        this.owner.clearAnimationCallbacks();
        Continuation continuation = this.holder;
        final Unit unit = Unit.INSTANCE;
        // An IllegalStateException from resuming is swallowed, so a second end for an
        // already-resumed holder does nothing.
        try {
            continuation.resumeWith(unit);
        } catch (IllegalStateException unused) {
        }
    }
}
