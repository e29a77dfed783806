/*
 * Sets loadingState to true while authenticating with email credentials, then sets it back to
 * false.
 */
package unnamed

suspend fun AuthRepository.signInWithEmail(email: String, password: String) {
    loadingState.value = true
    authenticate(email, password, AuthType.EMAIL_AUTH)
    loadingState.value = false
}
