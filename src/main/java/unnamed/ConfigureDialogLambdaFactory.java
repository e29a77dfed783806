/*
 * Three-argument function that turns an owner, a value and a callback into a CoroutineBranchLambda
 * bound to the flow captured at construction.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfigureDialogLambdaFactory extends Lambda implements TriFunction {
    public final Object $eventSource;

    public ConfigureDialogLambdaFactory(Flow eventSource) {
        super(3);
        this.$eventSource = eventSource;
    }

    @Override
    public final Object invoke(Object owner, Object value, Object callback) {
        // The owner is cast to DialogOwner, so any other owner type fails with ClassCastException.
        return this.createCallback((DialogOwner) owner, value, callback);
    }

    public final Function1 createCallback(DialogOwner owner, Object value, Object callback) {
        // The value argument is dropped; only the callback, the captured flow and the owner reach
        // the new lambda.
        return new CoroutineBranchLambda(8, callback, (Flow) this.$eventSource, owner);
    }
}
