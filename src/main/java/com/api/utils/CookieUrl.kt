/*
 * Pairs a request URI string with its structured parameter set.
 */
package com.api.utils

data class CookieUrl(
    val trRequestUri: String,
    val params: CookieUrlParams
)
