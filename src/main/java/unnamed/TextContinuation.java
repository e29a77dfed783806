/*
 * Continuation object used when GoogleSocialRegistration.buildRedirectUrl suspends. On resumption
 * it stores the result and re-enters that method with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextContinuation extends ContinuationImpl {
    public String text;
    public int state;
    public Object result;
    public String name;
    public final GoogleSocialRegistration owner;

    public TextContinuation(GoogleSocialRegistration owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state, keeping the lower bits, before this object goes back to
        // buildRedirectUrl.
        this.state |= 0x80000000;
        Object outcome = this.owner.buildRedirectUrl(this);
        return outcome;
    }
}
