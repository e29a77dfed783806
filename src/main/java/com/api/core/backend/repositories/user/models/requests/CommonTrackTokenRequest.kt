/*
 * Request model whose three fields are all required, non-null strings.
 */
package com.api.core.backend.repositories.user.models.requests

data class CommonTrackTokenRequest(
    private var affiliateId: String,
    private var adId: String,
    private var deviceType: String
)
