package unnamed

import com.api.core.backend.repositories.assets.models.PlatformAssetApi

/** The asset's id on the platform. */
val TradingAsset.id: Int get() = platformAsset.id

/** The platform's description of the asset (what it is matched by), for the trading settings. */
val TradingAsset.details: PlatformAssetApi get() = platformAsset

/** The asset's short name (its platform code). */
fun TradingAsset.shortName(): String? = platformAsset.description

/** The asset's full name as shown to the user. */
fun TradingAsset.fullName(): String? = platformAsset.displayName

/** The asset's flag image on the static host. */
fun PlatformAssetApi.flag(): String = image

/** A time selection the user can pick (one not locked). */
val TimeSelection.isEnabled: Boolean get() = !isLocked
