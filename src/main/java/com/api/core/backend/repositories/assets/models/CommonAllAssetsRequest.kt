/*
 * Mutable request payload carrying a list of mode strings.
 */
package com.api.core.backend.repositories.assets.models

data class CommonAllAssetsRequest(
    var mode: List<String>
)
