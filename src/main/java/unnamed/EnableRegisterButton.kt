/*
 * Suspends until awaitReady returns for this fragment, then passes true to its view model's
 * buttonEnabled.
 */
package unnamed

suspend fun BaseRegisterFragment<*, *>.enableRegisterButton() {
    awaitReady(this)

    (viewModel!! as RegisterViewModel).buttonEnabled.emptyResult(true)
}
