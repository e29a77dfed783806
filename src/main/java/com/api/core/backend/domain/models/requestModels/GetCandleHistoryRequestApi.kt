/*
 * Declares no members, so it works only as a type tag.
 */
package com.api.core.backend.domain.models.requestModels

interface GetCandleHistoryRequestApi
