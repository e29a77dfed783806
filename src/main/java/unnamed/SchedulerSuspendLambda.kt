/*
 * Runs a MapStep over the player's chat state flow with a LoadTask.
 */
package unnamed

private suspend fun ExoPlayer2.schedule() {
    MapStep(stateHolder.chatStateFlow, 28).execute(LoadTask(this, 1))
}
