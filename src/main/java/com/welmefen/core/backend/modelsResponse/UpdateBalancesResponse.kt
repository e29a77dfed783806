/*
 * Turns a websocket balance-update reply into CommonUpdateBalances for the shared layer. Gson
 * fills Message with the current balance from the current_balance key. toCommon then converts that
 * balance through GetBalancesResponse.AccountBalance.toCommonAccountBalance and wraps it in a
 * one-element list.
 */
package com.welmefen.core.backend.modelsResponse

import com.api.core.backend.domain.models.responseModels.AccountType
import com.api.core.backend.domain.models.responseModels.CommonBalances
import com.api.core.backend.domain.models.responseModels.CommonUpdateBalances
import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName
import unnamed.ProfileResult

class UpdateBalancesResponse : WebSocketResponseImpl<UpdateBalancesResponse.Message>(), ProfileResult {
    class Message(
        @field:SerializedName("current_balance")
        val currentBalance: GetBalancesResponse.AccountBalance
    ) {
        private var id = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Message) return false

            // id is private and only takes part in equals, hashCode and toString, never in
            // toCommon.
            if (id != other.id) return false
            if (currentBalance != other.currentBalance) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + currentBalance.hashCode()
            return result
        }

        override fun toString(): String {
            return "Message(id=$id, currentBalance=$currentBalance)"
        }

    }

    /**
     * The list always holds exactly one balance. If message or its currentBalance is null, it gets
     * a fixed balance with id 0, amount 0.0, code USD, sign $ and type REAL.
     */
    override fun toCommon(): Any {
        return CommonUpdateBalances(
            newBalances = listOf(
                message?.currentBalance?.toCommonAccountBalance()
                    ?: CommonBalances.AccountBalance(
                        id = 0,
                        amount = 0.0,
                        currencyCode = "USD",
                        currencySign = "$",
                        type = AccountType.REAL
                    )
            )
        )
    }
}
