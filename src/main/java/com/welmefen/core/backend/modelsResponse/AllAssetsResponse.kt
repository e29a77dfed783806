/*
 * A typed WebSocket reply whose message splits assets into binary and turbo maps keyed by string,
 * with helpers that turn AssetResponse collections into mutable PlatformAsset lists.
 */
package com.welmefen.core.backend.modelsResponse

import com.welmefen.core.backend.abstractModels.WebSocketResponseImpl
import com.google.gson.annotations.SerializedName
import unnamed.PlatformAsset

class AllAssetsResponse : WebSocketResponseImpl<AllAssetsResponse.Message>() {
    @SerializedName("request_id")
    override var requestId: String? = null


    data class Actives(
        var actives: Map<String, AssetResponse>? = null,
    )

    data class Message(
        val binary: Actives,
        val turbo: Actives,
    )

    companion object {
        fun Collection<AssetResponse>.mapAssets(): MutableList<PlatformAsset> =
            map { it.toModel() }.toMutableList()

        /**
         * Keeps each asset's id and names but sets profit to zero, clears the schedule and marks
         * it inactive, whatever the server sent.
         */
        fun Collection<AssetResponse>.copyAssets(): MutableList<PlatformAsset> = map { item ->
            item.toModel().copy(profit = 0, schedule = emptyList(), isAssetActive = false)
        }.toMutableList()
    }
}
