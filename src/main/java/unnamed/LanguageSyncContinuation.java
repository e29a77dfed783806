/*
 * Suspended state for LanguageSyncViewModel.applyLanguageChange. invokeSuspend records the resumed
 * value and calls that method again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LanguageSyncContinuation extends ContinuationImpl {
    public final LanguageSyncViewModel dispatcher;
    public int label;
    public Object result;
    public LanguageSyncViewModel scope;

    public LanguageSyncContinuation(LanguageSyncViewModel languageSyncViewModel, Continuation continuation) {
        super(continuation);
        this.dispatcher = languageSyncViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.applyLanguageChange(this);
    }
}
