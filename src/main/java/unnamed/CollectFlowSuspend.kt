/*
 * Prepares the syncer, dispatches the store's current state as StateChanged, then renders its
 * saved state.
 */
package unnamed

suspend fun StateSyncer.syncState() {
    prepare()
    val stateBinding = binding
    val current = stateBinding.store.currentState()
    stateBinding.renderer.dispatch(StateChanged(current))
    val saved = stateBinding.store.savedState()
    stateBinding.renderer.render(saved, false)
}
