/*
 * An empty interface: implementing it adds no methods or properties.
 */
package com.api.core.backend.domain.models.requestModels

interface GetCandlesFromTimestampRequestApi
