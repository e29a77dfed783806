/*
 * Carries a resumed result back into CouponViewModel.appData, for the view model passed at
 * construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CouponAppDataContinuation extends ContinuationImpl {
    public CouponViewModel viewModel;
    public int resultFlags;
    public String tag;
    public Object result;
    public final CouponViewModel outer;

    public CouponAppDataContinuation(CouponViewModel couponViewModel, Continuation continuation4) {
        super(continuation4);
        this.outer = couponViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in resultFlags before appData is re-entered with null, false, 0L and
        // this continuation in place of real arguments.
        this.resultFlags |= Integer.MIN_VALUE;
        return CouponViewModel.appData(this.outer, null, false, 0L, this);
    }
}
