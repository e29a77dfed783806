/*
 * Carries a single action string for a deeplink, with data-class value equality.
 */
package com.api.core.deeplinks.models

data class OneActionDeeplinkData(val action: String)
