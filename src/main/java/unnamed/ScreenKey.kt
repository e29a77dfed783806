package unnamed

/** The screens' fragment tags: the routers read a screen's tag as ScreenKey.X.value. */
typealias ScreenKey = ScreenName
