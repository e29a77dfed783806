/*
 * Kotlin coroutine continuation for TradingAssetSelector.refreshAssets. When resumed, it saves the
 * incoming result in savedB, sets the sign bit of coroutineLabel, and calls refreshAssets again
 * with itself as the continuation, so the suspended call can carry on.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshAssetsContinuation extends ContinuationImpl {

    public final TradingAssetSelector owner;
    public int coroutineLabel;

    public TradingAssetSelector result;
    public Object savedB;
    public Object savedA;

    public Object savedC;

public RefreshAssetsContinuation(TradingAssetSelector owner, Continuation completion) {
        super(completion);
        this.owner  = owner;
    }

@Override
public final Object invokeSuspend(Object result) {
        this.savedB = result;
        // marks the continuation as resumed
        this.coroutineLabel |= Integer.MIN_VALUE;
        return owner.refreshAssets(null, this);
    }

}
