/*
 * Suspend lambda of arity four that takes a coupon code, a numeric id and a title, and produces a
 * Coupon from them.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.api.core.backend.domain.models.other.Coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;

public final class CouponContinuation extends SuspendLambda implements Function4 {
    public String code;
    public String title;
    public long couponId;

    public CouponContinuation(Continuation continuation) {
        super(4, continuation);
    }

    @Override
    public final Object invoke(Object codeValue, Object idValue, Object titleValue, Object continuation) {
        // Each invoke builds a fresh instance with its own bound arguments. The id may arrive as
        // any boxed Number and is narrowed to long, so an Integer 7 becomes 7L.
        CouponContinuation lambda = new CouponContinuation((Continuation) continuation);
        lambda.code = (String) codeValue;
        lambda.couponId = ((Number) idValue).longValue();
        lambda.title = (String) titleValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result; otherwise nothing suspends and the Coupon is returned
        // at once.
        ResultKt.throwOnFailure(result);
        return new Coupon(this.couponId, this.code, this.title);
    }
}
