/*
 * Extensions copying one balance's amount, currency code, sign and id into a user's real or demo
 * fields.
 */
package unnamed

import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.repositories.user.models.common.CommonUser

fun CommonUser.applyAccountBalance(balance: CommonBalances.AccountBalance) {
    this.realBalance = balance.amount
    this.currencyCode = balance.currencyCode
    this.currencySign = balance.currencySign
    this.realBalanceId = balance.id
}

/**
 * Same copy, but into the demo fields, leaving the real balance untouched.
 */
fun CommonUser.applyAccountBalanceAlt(balance: CommonBalances.AccountBalance) {
    this.demoBalance = balance.amount
    this.demoCurrencyCode = balance.currencyCode
    this.demoCurrencySign = balance.currencySign
    this.demoBalanceId = balance.id
}
