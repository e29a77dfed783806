package unnamed

/**
 * Emits a bare Unit signal; collectors get no payload.
 */
suspend fun AssetViewModel.emitAsset() {
   dataStore.emit(Unit)
}
