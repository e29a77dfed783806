/*
 * Saved state for the suspending MainViewModel.Companion.navigateToScreen call. On resumption it
 * stores the value, flags the label and calls navigateToScreen again with itself, passing null for
 * both other arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigationSuspendState extends ContinuationImpl {
    /**
     * Holds a Function0 across the suspension; nothing in this class assigns it.
     */
    public Function0 function;
    public int label;
    public final MainViewModel owner;
    public Object value;

    public NavigationSuspendState(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.Companion.navigateToScreen(this.owner, null, null, this);
    }
}
