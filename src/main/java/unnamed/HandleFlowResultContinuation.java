/*
 * Holds the suspend state of OnboardingFlowHandler.handleFlowResult: the step label, saved locals
 * and the resume result. When resumed, it re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleFlowResultContinuation extends ContinuationImpl {

    public int label;
    public OnboardingFlowHandler context;
    public Object result;
    public FragmentKey scope;

    public final OnboardingFlowHandler owner;

    public HandleFlowResultContinuation(OnboardingFlowHandler onboardingFlowHandler, Continuation completion) {
        super(completion);
        this.owner = onboardingFlowHandler;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleFlowResult(this);
    }
}
