package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The work DependencyActivity starts for [host] before the activity is created, without waiting
 * for it: the host's deep-link events are collected for as long as they come.
 */
fun startupBlock(host: DeepLinkHost): suspend CoroutineScope.() -> Unit = {
    DeepLinkEventsCollector(host).collect()
}
