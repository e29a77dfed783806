package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for resuming findAssetByIndicator on the owner after a suspension; label records where to
 * resume.
 */
public final class AssetSelectionContinuation extends ContinuationImpl {
    public List items;
    public TradingAsset context;
    public TradingAssetSelector selector;
    public int label;
    public final TradingAssetSelector owner;
    public Object result;
    public Object savedValue;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption
        this.label |= 0x80000000;
        return this.owner.findAssetByIndicator(null, null, this);
    }

    public AssetSelectionContinuation(TradingAssetSelector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
