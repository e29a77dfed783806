/*
 * Builds a suspend lambda that transforms the app data store through RequestTransform.
 */
package unnamed

fun observeSuspendLambda(it: AppDataPrefs): suspend BackendDepositRepository.() -> Unit = {
    val appDataStore = it.dataSource.appDataStore
    appDataStore.transform(RequestTransform(it, 15))
}
