package unnamed

class SharedElementTransitionRunnable constructor(
    private val inHolder: FragmentHolder,
    private val outHolder: FragmentHolder,
    private val isPop: Boolean,
    private val lastInViews: SharedViewMap
) : Runnable {

    override fun run() {
        val inFragment = inHolder.fragment
        val outFragment = outHolder.fragment
        val viewStateHelper = ViewUtils.viewStateHelper
        // On pop the outgoing fragment supplies the callback, otherwise the incoming one
        if (isPop) {
            outFragment.enterTransitionCallback
        } else {
            inFragment.enterTransitionCallback
        }
    }
}
