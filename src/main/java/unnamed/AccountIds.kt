package unnamed

import com.api.core.backend.repositories.user.models.common.CommonUser

/**
 * The id of the user's balance for [mode] (the real or the demo account's); 0, the id of no
 * balance, while no user is signed in.
 */
fun CommonUser?.accountId(mode: AccountMode): Long = when {
    this == null -> 0L
    mode == AccountMode.REAL -> realBalanceId
    else -> demoBalanceId
}
