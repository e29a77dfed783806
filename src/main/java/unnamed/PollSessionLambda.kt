/*
 * Emits an empty string into the view model's code flow.
 */
package unnamed

private suspend fun pollSession(session: DuoAuthViewModel) {
    session.code.emit("")
}
