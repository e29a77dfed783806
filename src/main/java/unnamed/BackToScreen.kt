package unnamed

class BackToScreen(
    screen: FragmentKey?
) : NavigationAction {

    /**
     * Keeps the key as FragmentKey; equals and hashCode go only by this value, and null keys
     * compare equal.
     */
    val screen: FragmentKey? = screen

    override fun equals(other: Any?): Boolean =
        this === other || (other is BackToScreen && screen == other.screen)

    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun toString(): String {
        return "BackTo(screen=$screen)"
    }
}
