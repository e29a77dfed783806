package unnamed

/**
 * Declaration order matters: isAtLeast compares ordinals, so DESTROYED ranks lowest.
 */
enum class State {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    /**
     * Compares this [State] to [state].
     *
     * @return true if this [State] is at least as high as the given [state]
     */
    public fun isAtLeast(state: State): Boolean = compareTo(state) >= 0
}
