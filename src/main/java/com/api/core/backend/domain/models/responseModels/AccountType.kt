/*
 * Two account kinds, real and demo; CommonAccount defaults its type to REAL.
 */
package com.api.core.backend.domain.models.responseModels

enum class AccountType {
    REAL, DEMO
}
