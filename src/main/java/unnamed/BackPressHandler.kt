package unnamed

/** What a back press does when the screen has nothing of its own to go back to (MainActivity, IntentRouter). */
typealias BackPressHandler = () -> Unit
