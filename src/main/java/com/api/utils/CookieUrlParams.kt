/*
 * Holds URI parameters; the three boolean flags default false, no_redirect defaults 1.
 */
package com.api.utils

data class CookieUrlParams(
    val lang: String,
    val subid1: String,
    val subid2: String,
    val affiliate_id: String,
    val dark: Boolean = false,
    val square: Boolean = false,
    val horizontal: Boolean = false,
    val no_redirect: Int = 1
)
