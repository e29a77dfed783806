/*
 * Waits until the job handle is ready, then, only if the config is enabled, passes every action in
 * every bucket to the shared collector.
 */
package unnamed

suspend fun ShutdownHookInitializer.notifyListeners() {
    val asyncDisableJob = this.jobHandle
    asyncDisableJob.awaitReady()
    if ((this.config as AmplitudeConfig).enabled) {
        val collector = DialogActionLambda.fragmentStateCollector
        val actionMap = this.bucketMap
        for (entry in actionMap.items.entries) {
            val bucket = entry.value
            val actionsInBucket = bucket.actions
            // Each bucket's list is locked while it is walked, so other code that synchronizes on
            // the same list can't change it mid-delivery.
            synchronized(actionsInBucket) {
                for (entity in actionsInBucket) {
                    collector.invoke(entity)
                }
            }
        }
    }
}
