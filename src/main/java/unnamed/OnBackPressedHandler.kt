package unnamed

/** Handles the system back press for the activity's screens (see [ActivityOnBackPressedProvider]). */
typealias OnBackPressedHandler = ActivityOnBackPressedProvider
