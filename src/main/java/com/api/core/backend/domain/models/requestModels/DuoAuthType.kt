/*
 * Each auth type carries a readable string in value, separate from its constant name.
 */
package com.api.core.backend.domain.models.requestModels

enum class DuoAuthType(val value: String) {
    NONE("None"),
    GOOGLE_AUTH("Google Authenticator"),
    SMS("SMS"),
    EMAIL("Email"),
    PUSH("Push"),
    FB_MESSENGER("Facebook Messenger")
}
