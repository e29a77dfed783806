package com.api.core.backend.domain.models.responseModels

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * The alias strings hold the readable category names that each constant stands for.
 */
enum class SupportQuestionType {

    @NamedAlias("Account activation")
    ACCOUNT_ACTIVATION,

    @NamedAlias("Trading")
    TRADING,

    @NamedAlias("Deposit/Withdraw")
    DEPOSIT_WITHDRAW,

    @NamedAlias("Verification")
    VERIFICATION
}
