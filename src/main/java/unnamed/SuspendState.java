/*
 * Resumable frame for BottomNavigationController.setupNavigation: on resume it stores the result,
 * sets the top bit of label, and re-enters setupNavigation with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {

    public final BottomNavigationController owner;
    public Object result;
    /**
     * This field is never assigned within this class.
     */
    public BottomNavigationController delegate;
    public int label;

    public SuspendState(BottomNavigationController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added; for example, label 1 becomes 0x80000001.
        label |= 0x80000000;
        return owner.setupNavigation(this);
    }

}
