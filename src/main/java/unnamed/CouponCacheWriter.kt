/*
 * Stores a coupon along with its absolute expiry time. It reads the first value of expiryFlow, and
 * when that differs from the coupon's id, it writes four entries through storage.update: the id,
 * the expiry time, and the coupon under two separate keys.
 */
package unnamed

import com.api.core.backend.domain.models.other.RawCouponData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class CouponCacheWriter(
    private val coupon: RawCouponData,
    private val repository: CouponViewModel
) {
    private var expiryTime: Long = 0
    private var couponId: String? = null

    suspend operator fun invoke(scope: CoroutineScope) {
        // timeSeconds must be non-null or !! throws; e.g. 30 seconds at a clock of 1,000,000 ms
        // gives an expiry of 1,030,000 ms.
        expiryTime = System.currentTimeMillis() + (coupon.timeSeconds!! * 1000L)
        couponId = coupon.id

        // first() suspends until expiryFlow emits once, then stops collecting.
        val cachedId = (repository.couponUseCase as CouponUseCaseImpl).expiryFlow.first()

        // nothing to store when this coupon is already the saved one
        if (cachedId == couponId) return

        val idUseCase = repository.couponUseCase as CouponUseCaseImpl
        // The four writes run one after another, so if one throws, the earlier ones stay stored.
        idUseCase.storage.update(idUseCase.couponIdKey, StorageUpdate(CouponIdHolder(couponId, 16), 7))
        val expiryUseCase = repository.couponUseCase as CouponUseCaseImpl
        expiryUseCase.storage.update(expiryUseCase.expiryTimeKey, StorageUpdate(ExpiryTimeHolder(0, expiryTime), 5))
        val couponUseCase = repository.couponUseCase as CouponUseCaseImpl
        couponUseCase.storage.update(couponUseCase.couponKey, StorageUpdate(CouponsHolder(coupon, 0), 3))
        val detailsUseCase = repository.couponUseCase as CouponUseCaseImpl
        detailsUseCase.storage.update(detailsUseCase.couponDetailsKey, StorageUpdate(CouponsHolder(coupon, 1), 6))
    }
}
