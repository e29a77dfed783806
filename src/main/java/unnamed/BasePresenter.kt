/*
 * If app data is disabled, awaits countState and calls onAppDataReady before the inherited
 * collection.
 */
package unnamed

abstract class BasePresenter(appData: AppDataRepository) : AppDataPresenter(appData) {

    override suspend fun collectAppData() {
        if (!appData.isEnabled.value) {
            awaitValue(appData.countState)
            onAppDataReady()
        }

        super.collectAppData()
    }
}
