package unnamed

import com.api.core.backend.domain.models.other.RawCouponData
import com.api.core.deeplinks.models.PromoCodeDeeplinkData
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

/**
 * The promo-code deep link's executor (DeeplinkHandler's promoCodeDeeplinkExecutor): the link's
 * coupon (its id, code, lifetime in seconds and percent, the fields the pushed coupon has) is saved
 * in the coupon store as the pushed coupon is (CouponCacheWriter): skipped when that coupon is the
 * saved one already, else its id, expiry time (now plus its lifetime), code and percent are stored.
 */
class PromoCodeDeeplinkExecutor(private val coupons: CouponUseCaseImpl) : KeyedHandler<DeeplinkType, PromoCodeDeeplinkData> {

    override val key: DeeplinkType = DeeplinkType.PROMO_CODE

    private val gson = Gson()

    override suspend fun handle(data: PromoCodeDeeplinkData) {
        // The link's fields are private to it; they are read through their JSON names.
        val coupon = gson.fromJson(gson.toJsonTree(data), RawCouponData::class.java)
        if (coupons.expiryFlow.first() == coupon.id) return
        val expiryTime = System.currentTimeMillis() + (coupon.timeSeconds ?: 0L) * 1000L
        val storage = coupons.storage
        storage.update(coupons.couponIdKey) { coupon.id }
        // As the cache writer's update: a Long lambda would unbox the stored value, null while none is stored.
        storage.update(coupons.expiryTimeKey, StorageUpdate(ExpiryTimeHolder(0, expiryTime), 5))
        storage.update(coupons.couponKey) { coupon.code }
        storage.update(coupons.couponDetailsKey) { coupon.percent }
    }
}
