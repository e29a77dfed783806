/*
 * Forwards a dismissal to the router as SHOW_PREVIOUS and a cancellation to router.cancel.
 */
package unnamed

class RouterDismissListener(private val router: Router) : DismissListener {
	override fun onDismiss() {
		router.enqueue(DismissEvent2.SHOW_PREVIOUS)
	}

	override fun onCancel() {
		router.cancel()
	}
}
