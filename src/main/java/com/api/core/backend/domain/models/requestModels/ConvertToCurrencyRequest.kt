package com.api.core.backend.domain.models.requestModels

import com.google.gson.annotations.SerializedName as NamedAlias

/**
 * Without a NamedAlias, amount is keyed by its property name; both fields default to empty and
 * zero.
 */
data class ConvertToCurrencyRequest (
  @NamedAlias("currencies")
  private var currencyCodes: List<String> = listOf(),
  private var amount: Int = 0
) {
  companion object
}
