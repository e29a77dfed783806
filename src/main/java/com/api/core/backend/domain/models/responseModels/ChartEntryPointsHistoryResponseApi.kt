package com.api.core.backend.domain.models.responseModels

import unnamed.ProfileResult

/**
 * Adds no members beyond ProfileResult.
 */
interface ChartEntryPointsHistoryResponseApi : ProfileResult
