/*
 * Coroutine continuation frame for AccountFragment.attachPart, holding the resumed result, a label
 * and a view group across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.view.ViewGroup;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewGroupContinuation extends ContinuationImpl {
    public ViewGroup viewGroup;
    public Object result;
    public int label;
    public final AccountFragment owner;

    public ViewGroupContinuation(AccountFragment fragment, Continuation continuation) {
        super(continuation);
        this.owner = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of the label before re-entering attachPart.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and this frame as the continuation.
        return this.owner.attachPart(null, this);
    }
}
