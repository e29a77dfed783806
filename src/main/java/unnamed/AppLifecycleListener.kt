package unnamed

/**
 * One of the app-start listeners the startup coordinator is given as a set (its `experiments`;
 * the component binds them into a multibound set). The coordinator keeps the set and calls
 * nothing on it.
 */
interface AppLifecycleListener
