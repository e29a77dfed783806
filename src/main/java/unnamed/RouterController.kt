package unnamed

/**
 * All behaviour comes from BaseRouterDismissListener, built on the given router.
 */
class RouterController(router: Router) :
    BaseRouterDismissListener(router)
