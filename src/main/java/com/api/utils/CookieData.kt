/*
 * Groups a referer, language, request URI with parameters, and traffic fields.
 */
package com.api.utils

data class CookieData(
    val trHttpReferer: String,
    val trRequestUri: CookieUrl,
    val lang: String,
    val trTraffic: com.api.utils.TrTraffic
)
