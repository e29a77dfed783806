package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The coupon store in the preferences: the pushed coupon (its id, code, percent and expiry time,
 * written by CouponCacheWriter) and whether it is applied.
 */
class CouponUseCaseImpl(val storage: PreferencesRepository) : CouponUseCase {

    val couponIdKey: PreferenceKey<String?> = PreferenceKeys.create("coupon_id")
    val expiryTimeKey: PreferenceKey<Long> = PreferenceKeys.create("coupon_expiry_time")
    val couponKey: PreferenceKey<String?> = PreferenceKeys.create("coupon_code")
    val couponDetailsKey: PreferenceKey<String?> = PreferenceKeys.create("coupon_percent")
    /** Nullable: the store hands an update null while nothing is stored (a non-null key's update threw on the first state). */
    private val stateKey: PreferenceKey<String?> = PreferenceKeys.create("coupon_state")

    /** The id of the saved coupon, null while none is saved (the cache writer skips a coupon saved already). */
    val expiryFlow: Flow<String?> = storage.read(couponIdKey).map { it as String? }

    /** The saved coupon's expiry time (ms), null while none is saved (its countdown runs to it). */
    val expiryTimeFlow: Flow<Long?> = storage.read(expiryTimeKey).map { it as Long? }

    /** The saved coupon's code, null while none is saved. */
    val tokenFlow: Flow<String?> = storage.read(couponKey).map { it as String? }

    /** The saved coupon's percent, null while none is saved. */
    val cardFlow: Flow<String?> = storage.read(couponDetailsKey).map { it as String? }

    /** Whether the coupon is applied; not applied until a state is stored. */
    val stateFlow: Flow<CouponState> = storage.readOrDefault(stateKey, CouponState.NOT_APPLIED.name)
        .map { CouponState.valueOf(it as String) }

    override suspend fun updateCouponState(state: CouponState) {
        storage.update(stateKey) { state.name }
    }
}
