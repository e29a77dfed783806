package unnamed

import android.app.Dialog

/**
 * One runnable class for several posted tasks; the index given at construction picks the task and
 * [first]/[second] are its two captured values. Case 15 (ImageLoadListener2's loaded image) is not
 * built here: its body is not in the source and its caller's own types are not in the build yet.
 */
class TaskRunnable(@JvmField val index: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    override fun run() {
        when (index) {
            // FragmentStrictModeChecks' PENALTY_DEATH: the violation is thrown on the host thread.
            5 -> throw second as FragmentException
            // DialogShowListener: once the shown dialog has laid out, its window gets the default
            // animation back (the fragment may have shown it without one).
            13 -> (first as? Dialog)?.window?.setWindowAnimations(WindowAnimationDialogFragment.defaultAnimation)
            // SsidCookieFetcher: the web sign-in's session cookie is handed to its page on the
            // view's thread.
            18 -> (first as SocialLoginWebView).onSessionReceived(second as String)
            else -> throw IllegalArgumentException("No task for index $index")
        }
    }
}
