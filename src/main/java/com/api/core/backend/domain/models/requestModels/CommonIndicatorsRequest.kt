/*
 * Holds a private key, asset name and period. The two strings are lateinit, and period starts at
 * zero.
 */
package com.api.core.backend.domain.models.requestModels

class CommonIndicatorsRequest {
    private lateinit var key: String
    private lateinit var assetName: String
    private var period: Int = 0
}
