package com.api.core.backend.domain.models.requestModels

import com.google.gson.annotations.SerializedName

/**
 * Without a SerializedName, amount is keyed by its property name; both fields default to empty and
 * zero.
 */
data class ConvertToCurrencyRequest (
  @SerializedName("currencies")
  private var currencyCodes: List<String> = listOf(),
  private var amount: Int = 0
) {
  companion object
}
