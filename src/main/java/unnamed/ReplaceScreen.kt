/*
 * Data class that wraps one NamedAction as a NavigationAction and prints as Replace(screen=...).
 */
package unnamed

data class ReplaceScreen(val screen: NamedAction) : NavigationAction {
    override fun toString(): String = "Replace(screen=$screen)"
}
