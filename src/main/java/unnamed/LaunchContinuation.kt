/*
 * Collects the app's account model flow into an AccountUpdateCollector bound to this view model.
 */
package unnamed

suspend fun AccountViewModel.launchAccountModel() {
    appData.accountModelFlowWrapper.asFlowImpl().collect(AccountUpdateCollector(this, 0))
}
