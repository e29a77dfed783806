/*
 * Sends one Unit on networkChannel when connectivityJob changes from FIRST to SECOND, then stores
 * the new status.
 */
package unnamed

private suspend fun descriptionSuspendLambda(provider: ConnectionStatusProvider.FilterState, status: ComparableValue, ) {
    if (provider.connectivityJob == ComparatorHolder.FIRST && status == ComparatorHolder.SECOND) {
        provider.networkChannel.send(Unit)
    }
    provider.connectivityJob = status
}
