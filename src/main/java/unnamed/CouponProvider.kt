package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The coupon the user has applied (CouponViewModel is the app's one): the deposit page reloads
 * when it changes, and a deposit made with it is reported with its code.
 */
interface CouponProvider {
    /** The applied coupon's code; null when none is applied. */
    val errorState: StateFlow<String?>
}
