/*
 * Turns on the binary, turbo and selected-tab flags, then awaits a store update.
 */
package unnamed

private suspend fun AuthRepository.enableAssetFlags() {
    assetFlags.apply {
        shouldEnableBinary = true
        shouldEnableTurbo = true
        shouldEnableSelectedTab = true
    }
    store.awaitUpdate()
}
