package unnamed

/** Leaves the current screen: the navigator removes it and shows the one below (a navigation command). */
class Back : NavigationAction {
    override fun equals(other: Any?): Boolean = other is Back

    override fun hashCode(): Int = Back::class.java.hashCode()

    override fun toString(): String = "Back"
}
