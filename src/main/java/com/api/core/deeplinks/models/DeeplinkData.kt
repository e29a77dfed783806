/*
 * Carries a single type string for a deeplink, with data-class value equality.
 */
package com.api.core.deeplinks.models

data class DeeplinkData(val type: String)
