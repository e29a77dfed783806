package unnamed

// Collects the owner's data store; this call never returns normally.
suspend fun connectionSuspendLambda(heartbeatOwner: HeartbeatOwner) =
    heartbeatOwner.service.appDataStore.observeAllAssets(BalanceChangedLambda(heartbeatOwner, 29))
