/*
 * Routes dismissal to the router by queueing a show-previous event, and forwards close.
 */
package unnamed

abstract class BaseRouterDismissListener constructor(val router: Router) : DismissListener {

    final override fun onDismiss() = router.enqueue(DismissEvent2.SHOW_PREVIOUS)

    final override fun close() = router.close()

}
