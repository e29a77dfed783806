package unnamed

/** One navigation command (forward, replace, back to a screen) applied by the app's navigator. */
interface NavigationAction
