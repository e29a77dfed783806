/*
 * Suspend task that runs the host's app data with a launch config whose callbacks all point back
 * to the host controller.
 */
package unnamed

class PackageTestLaunchLambda(
    private val host: ReviewDialogController,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // Alert data is the app's package name plus ".test", so a.b becomes a.b.test; the second
        // argument is null.
        host.reviewDialogDeps.appData.run(
            config = LaunchConfig(
                alertData = host.reviewDialogDeps.assetsProvider.context.packageName + ".test",
                paywallLauncher = host::launchPaywall,
                exceptionLauncher = host::launchOnException,
                renewalOffersGetter = host::getRenewalOffers,
                orderIdCollector = host::collectOrderId
            ),
            null,
        )
    }
}
