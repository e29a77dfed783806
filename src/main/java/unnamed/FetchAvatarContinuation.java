/*
 * Continuation state for the suspending avatar fetch. On each resume it stores the result, sets
 * the sign bit of label and calls fetchAvatarUrl again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAvatarContinuation extends ContinuationImpl {

    public final UserAvatarFetcher owner;

    public UserAvatarFetcher scope;
    public Object result;
    public int label;

    public FetchAvatarContinuation(UserAvatarFetcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAvatarUrl(this);
    }
}
