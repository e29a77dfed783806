/*
 * Passes a RegisterStateCollector bound to this view model to
 * stateHolder.LsU0oTJ9nJ3gNEUEfNFUqTwknGI.
 */
package unnamed

suspend fun RegisterViewModelBase.throwAfterAwait() {
    stateHolder.LsU0oTJ9nJ3gNEUEfNFUqTwknGI(RegisterStateCollector(this, 0))
}
