/*
 * Continuation object for the suspending updateAssets of a TradingAssetSelector: on resume,
 * invokeSuspend records the incoming result, sets the sign bit of label and re-enters updateAssets
 * with a null first argument and this object.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAssetsContinuation extends ContinuationImpl {
    public TradingAssetSelector owner;
    public int label;
    public Object result;
    public List assets;
    public TradingAsset selectedAsset;
    public TimeSelection timeSelection;
    public final TradingAssetSelector selector;

    public UpdateAssetsContinuation(TradingAssetSelector selector, Continuation completion) {
        super(completion);
        this.selector = selector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower 31 bits of label and sets only the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.selector.updateAssets(null, this);
    }
}
