package unnamed

/**
 * The activity's navigation pair: the [router] screens send their commands to, and the
 * [navigatorHolder] that queues those commands until the activity attaches its navigator
 * (MainActivity: attached in onResumeFragments, removed in onPause).
 */
class CiceroneHolder(
    val router: Router,
    val navigatorHolder: NavigationQueue,
)
