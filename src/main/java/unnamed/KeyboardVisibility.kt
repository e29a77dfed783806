package unnamed

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * The main activity's keyboard listener (MainActivity.onCreateCoroutine): tells the main view
 * model whether the soft keyboard is open.
 */
class KeyboardStateListener(private val viewModel: MainActivityViewModel) {

    fun onVisibilityChanged(isOpen: Boolean) {
        viewModel.setKeyboardVisible(isOpen)
    }
}

/** The root view of [activity]'s content, the view whose layout follows the window's resizes. */
private fun activityRoot(activity: Activity): View {
    val content: ViewGroup = checkNotNull(activity.findViewById(android.R.id.content)) { "the activity has no content view" }
    return content.getChildAt(0) ?: content
}

/**
 * Watches the layout of [activity]'s window: the keyboard is taken as open when the visible part of
 * the window is smaller than the root view by more than [KEYBOARD_MIN_HEIGHT_RATIO] of it (the
 * window resizes for the keyboard). [listener] hears only the changes, not every layout pass.
 */
class KeyboardLayoutListener(
    private val activity: Activity,
    private val listener: KeyboardStateListener,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()

    /** The last state reported; null until the first layout, so the first pass always reports. */
    private var wasOpen: Boolean? = null

    override fun onGlobalLayout() {
        val root = activityRoot(activity)
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = root.rootView.height
        val hiddenHeight = screenHeight - visibleFrame.height()
        val isOpen = hiddenHeight > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
        if (isOpen == wasOpen) return
        wasOpen = isOpen
        listener.onVisibilityChanged(isOpen)
    }

    companion object {
        /** The share of the screen a keyboard covers at least (smaller changes are bars, not it). */
        const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15
    }
}

/** Takes [layoutListener] off the layout observer of [activity]'s root view. */
class LayoutListenerRemover(
    private val activity: Activity,
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
) {
    fun remove() {
        activityRoot(activity).viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}

/**
 * Registered on the application: when [activity] is destroyed, runs [remover] and unregisters
 * itself, so neither the listener nor these callbacks outlive the activity.
 */
class DestroyedActivityCallbacks(
    private val remover: LayoutListenerRemover,
    private val activity: Activity,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !== this.activity) return
        remover.remove()
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
