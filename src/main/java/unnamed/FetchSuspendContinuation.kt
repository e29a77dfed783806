/*
 * Suspends while collecting the current asset provider's error flow into a RequestTransform built
 * from these options.
 */
package unnamed

internal suspend fun fetchSuspendContinuation(self: RobotTradingOptions) {
    self.currentAssetProvider.errorFlow.toFlow().collect(RequestTransform(self, 6))
}
