package unnamed

import com.api.core.backend.domain.models.other.RawCouponData

/** The coupon store's preferences, under the name CouponCacheWriter casts them to. */
typealias PreferenceStorage = PreferencesRepository

/** An update of a stored preference that writes [value]'s value in place of the stored one. */
class StorageUpdate<T>(private val value: () -> T, kind: Int) : (T) -> T {
    override fun invoke(stored: T): T = value()
}

/** The pushed coupon's id, to store. */
class CouponIdHolder(private val couponId: String?, kind: Int) : () -> String? {
    override fun invoke(): String? = couponId
}

/** The pushed coupon's expiry time (ms since the epoch), to store. */
class ExpiryTimeHolder(kind: Int, private val expiryTime: Long) : () -> Long {
    override fun invoke(): Long = expiryTime
}

/** A part of the pushed coupon to store: its code (part 0) or its percent (part 1). */
class CouponsHolder(private val coupon: RawCouponData, private val part: Int) : () -> String? {
    override fun invoke(): String? = if (part == 0) coupon.code else coupon.percent
}
