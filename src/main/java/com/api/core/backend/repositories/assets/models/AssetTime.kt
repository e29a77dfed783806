/*
 * Names the two time modes, Turbo and Binary, that key an asset's availability.
 */
package com.api.core.backend.repositories.assets.models

enum class AssetTime {
    Turbo,
    Binary
}
