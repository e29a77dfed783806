package unnamed

/** The app's screen router (the final [Router] over [Router2]'s navigation commands). */
typealias ScreenRouter = Router
