package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Completes a suspended caller once the image load is cleared, after first telling the owner, so
 * the owner's state is updated before the caller resumes.
 */
public final class ImageTarget extends DrawableTarget {
    public final ImageOwner owner;
    public final PendingResume holder;

    public ImageTarget(ImageOwner graArcInvoiceFragment, PendingResumeImpl holder) {
        this.owner = graArcInvoiceFragment;
        this.holder = holder;
    }

    @Override // unnamed.DrawableTarget
    public final void onLoadCleared(Drawable drawable) {
        this.owner.onImageCleared();
        Continuation continuation = this.holder;
        final Unit unit = Unit.INSTANCE;
        // An IllegalStateException from resuming is swallowed, so a second clear for an
        // already-resumed holder does nothing.
        try {
            final Outcome.Companion companion = Outcome.COMPANION;
            continuation.resumeWith(unit);
        } catch (IllegalStateException unused) {
        }
    }
}
