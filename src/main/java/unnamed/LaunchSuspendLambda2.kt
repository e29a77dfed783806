package unnamed

/**
 * Reads the store from the owner's data holder and hands each emission to a collector bound to the
 * owner.
 */
internal suspend fun LaunchSuspendLambda2(owner: AppDataUpdatersStarter) {
    val appDataStore = owner.appDataHolder.appDataStore
    // Never returns: the store is collected for as long as the coroutine lives.
    appDataStore.collect(AppDataUpdatersCollector(owner, 5))
}
