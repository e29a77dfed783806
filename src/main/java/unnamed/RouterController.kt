package unnamed

/**
 * All behaviour comes from RouterDismissListener2, built on the given router.
 */
class RouterController(router: Router) :
    RouterDismissListener2(router)
