/*
 * Has no members, so any class may implement it freely.
 */
package com.api.core.backend.domain.models.requestModels

interface SubscribeAssetRateRequestApi
