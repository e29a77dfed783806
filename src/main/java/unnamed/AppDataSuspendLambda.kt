/*
 * Asks the activity's app data store to fetch screens into a collector built around this activity.
 */
package unnamed

private suspend fun MainActivity.observeAppData() {

  val appDataStore = appDataRepository.appDataStore
  appDataStore.fetchScreens(AppDataCollector(this))

}
