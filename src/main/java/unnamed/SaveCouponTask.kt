package unnamed

import com.api.core.backend.domain.models.other.RawCouponData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A pushed coupon stored in the coupon store (the push handler launches it in the app scope):
 * CouponCacheWriter writes its id, expiry, code and details unless it is the coupon stored already.
 */
internal class SaveCouponTask(
    private val coupon: RawCouponData,
    private val store: CouponStoreImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { CouponCacheWriter(coupon, store)(this) }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
