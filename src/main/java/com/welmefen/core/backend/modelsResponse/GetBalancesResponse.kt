/*
 * Converts the account balance list from a websocket reply into a common pair of real and demo
 * balances. toCommon searches the list once for each kind and converts the first matching account.
 * When nothing matches, or there is no message, a zero-valued USD placeholder of that kind is used
 * instead. AccountBalance works out its kind from its numeric type field.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.AccountType
import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName
import unnamed.ProfileResult

class GetBalancesResponse : WebSocketResponseImpl<List<GetBalancesResponse.AccountBalance>>(),
    ProfileResult {

    /**
     * Overrides the inherited request id so it is read from the "request_id" JSON key.
     */
    @SerializedName("request_id")
    override var requestId: String? = null

    override fun toCommon(): CommonBalances {
        return CommonBalances(
            realBalance = message?.toList().findAccountBalance(isReal = true),
            demoBalance = message?.toList().findAccountBalance(isReal = false)
        )
    }

    companion object {

        // Falls back to an empty USD balance when no account of the requested kind is present
        private fun List<AccountBalance>?.findAccountBalance(
            isReal: Boolean
        ): CommonBalances.AccountBalance {
            // The fallback is marked with the requested kind, and its id and
            // amount are zero.
            return this?.find { it.isReal == isReal }?.toCommonAccountBalance() ?: run {
                CommonBalances.AccountBalance(
                    id = 0,
                    amount = 0.0,
                    currencyCode = "USD",
                    currencySign = "$",
                    type = if (isReal) AccountType.REAL else AccountType.DEMO
                )
            }
        }
    }

    class AccountBalance {
        private var id: Long? = null
        private var type: Int? = null
        private var amount: Double? = null
        private var currency: String? = null

        /**
         * Only type 1 counts as real; any other value, including null, is treated as demo.
         */
        val isReal: Boolean
            get() = type == REAL_TYPE

        fun toCommonAccountBalance(): CommonBalances.AccountBalance {
            // Missing fields become 0 or an empty currency code, and the currency sign is left
            // empty here, unlike the fallback, which sets "$".
            return CommonBalances.AccountBalance(
                id = id ?: 0L,
                amount = amount ?: 0.0,
                currencyCode = currency ?: "",
                currencySign = "",
                type = if (isReal) AccountType.REAL else AccountType.DEMO
            )
        }

        private companion object {
            const val REAL_TYPE = 1
        }
    }
}
