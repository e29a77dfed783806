package unnamed

/**
 * The flag the registration and e-mail screens read when they are shown again: set, the form is
 * cleared once (the reader resets the flag before clearing).
 */
class ShouldCleanProviderImpl : ShouldCleanProvider {
    @Volatile
    var shouldClean: Boolean = false
}

/** The same flag holder under the name the forgot-password presenter injects it by. */
typealias AssetFlagsState = ShouldCleanProviderImpl
