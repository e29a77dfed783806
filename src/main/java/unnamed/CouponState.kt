package unnamed

/** Whether the user's coupon is applied on the server (CouponViewModel stores it after each try). */
enum class CouponState {
    APPLIED,
    NOT_APPLIED
}
