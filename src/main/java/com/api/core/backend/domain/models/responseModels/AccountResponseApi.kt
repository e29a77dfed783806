/*
 * An empty interface: it declares no members, so implementers must provide nothing.
 */
package com.api.core.backend.domain.models.responseModels

interface AccountResponseApi
