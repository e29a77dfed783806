/*
 * Lists support question types; Gson reads and writes each constant by the label in its
 * SerializedName annotation.
 */
package com.api.core.backend.domain.models.responseModels

import com.google.gson.annotations.SerializedName

enum class SupportQuestionType {

    @SerializedName("Account activation")
    ACCOUNT_ACTIVATION,

    @SerializedName("Trading")
    TRADING,

    @SerializedName("Deposit/Withdraw")
    DEPOSIT_WITHDRAW,

    @SerializedName("Verification")
    VERIFICATION
}
