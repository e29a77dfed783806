/*
 * Marker interface without members, usable only as a shared type.
 */
package com.api.core.backend.domain.models.responseModels

interface TradingHistoryStatsResponseApi
