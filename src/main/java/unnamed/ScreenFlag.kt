package unnamed

/**
 * How a screen wants its transitions animated (a screen fragment's screenFlags): [PLAIN_ENTER] and
 * [PLAIN_EXIT] without animation on the way in or out, [FADE] cross-faded, [MODAL] scaled like the
 * stories over the screen below.
 */
enum class ScreenFlag {
    PLAIN_ENTER,
    PLAIN_EXIT,
    FADE,
    MODAL,
}
