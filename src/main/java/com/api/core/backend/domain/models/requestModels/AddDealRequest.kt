/*
 * Gson request body for adding a deal: userId and startAmount are written as user_id and
 * start_amount, the other fields keep their own names, and every field may be null.
 */
package com.api.core.backend.domain.models.requestModels

import com.google.gson.annotations.SerializedName

data class AddDealRequest(
    @SerializedName("user_id")
    private var userId: Long?,
    private var profit: Double?,
    @SerializedName("start_amount")
    private var startAmount: Int?,
    private var balance: Double?,
    private var currency: String?
) {
    override fun toString(): String {
        return "AddDealRequest(userId=$userId, profit=$profit, startAmount=$startAmount, balance=$balance, currency=$currency)"
    }

    companion object
}
