package com.api.core.backend.repositories.assets.models

import java.util.EnumMap

abstract class PlatformAssetApi {
    abstract val id: Int
    abstract val group: AssetGroup
    abstract val description: String

    abstract val displayName: String

    /** The name shown for the asset (the trading history's rows read it under this name). */
    fun getNameOrEmpty(): String = displayName

    /** The asset's image file name on the static host (none by default). */
    open val image: String get() = ""
    abstract val binaryAvailability: TimeAvailability
    abstract val turboAvailability: TimeAvailability

    enum class AssetGroup { Crypto, Other }

    /**
     * Built lazily because the abstract availability values are only ready after the subclass has
     * initialised.
     */
    private val timeAvailability: EnumMap<AssetTime, TimeAvailability> by lazy {
        EnumMap<AssetTime, TimeAvailability>(AssetTime::class.java).apply {
            put(AssetTime.Turbo, turboAvailability)
            put(AssetTime.Binary, binaryAvailability)
        }
    }

    /**
     * The non-null assertion holds because the map gets an entry for every AssetTime constant.
     */
    fun getTimeAvailability(assetTime: AssetTime): TimeAvailability = timeAvailability[assetTime]!!
}
