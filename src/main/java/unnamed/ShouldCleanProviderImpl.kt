package unnamed

/**
 * The flag the registration and e-mail screens read when they are shown again: set, the form is
 * cleared once (the reader resets the flag before clearing).
 */
class ShouldCleanProviderImpl : ShouldCleanProvider {
    @Volatile
    var shouldClean: Boolean = false
}
