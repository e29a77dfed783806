package unnamed

import java.lang.ref.WeakReference

/**
 * The main activity last resumed (MainActivity's status coroutine sets it each time the activity
 * resumes). The reference is weak, so a destroyed activity is not kept.
 */
object StatusCallback {
    private var current: WeakReference<MainActivity>? = null

    var mainActivity: MainActivity?
        get() = current?.get()
        set(value) {
            current = value?.let { WeakReference(it) }
        }
}
