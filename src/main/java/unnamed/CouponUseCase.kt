package unnamed

/** Keeps the state of the user's coupon (implemented by [CouponUseCaseImpl]). */
interface CouponUseCase {
    /** Stores whether the coupon is applied. */
    suspend fun updateCouponState(state: CouponState)
}
