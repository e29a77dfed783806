package unnamed

/** Keeps the support chat's state (visible, blacklisted, sanctioned) and lets it be observed. */
interface ChatStateRepository {
    /** Reloads the state from its source. */
    fun refresh()

    /** Resets to the default (hidden, unrestricted) state. */
    fun clear()

    fun getState(): ChatState

    /** An observable holder of the state (live data on the main thread). */
    fun getStateFlow(): Any

    fun setVisible(isVisible: Boolean)
}
