package unnamed

class BackToScreen(
    screen: NamedAction?
) : NavigationAction {

    /**
     * Keeps the screen as given; equals and hashCode go only by this value, and null keys
     * compare equal.
     */
    val screen: NamedAction? = screen

    override fun equals(other: Any?): Boolean =
        this === other || (other is BackToScreen && screen == other.screen)

    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun toString(): String {
        return "BackTo(screen=$screen)"
    }
}
