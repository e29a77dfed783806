package unnamed

/**
 * How the navigator puts a screen into its container: [ADD] over the current one, [ADD_WITH_HIDE]
 * over it after hiding it, [REPLACE] in place of everything there.
 */
enum class ReplaceMode {
    ADD,
    ADD_WITH_HIDE,
    REPLACE,
}
