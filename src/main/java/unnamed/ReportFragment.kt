/*
 * An android.app.Fragment that turns its own callbacks into lifecycle events and forwards them
 * through SupportUtils, but only below API 29. onStart and onResume also update the registry
 * reached through lifecycleHolder. onDestroy clears the holder after it sends ON_DESTROY.
 */
package unnamed

import android.app.Fragment
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

class ReportFragment : Fragment() {
    /**
     * Public and nullable; once it is cleared, onStart and onResume skip the registry steps.
     */
    @JvmField
    var lifecycleHolder: LifecycleHolder? = null

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        dispatchLifecycleEvent(LifecycleEvent.ON_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchLifecycleEvent(LifecycleEvent.ON_DESTROY)
        this.lifecycleHolder = null
    }

    override fun onPause() {
        super.onPause()
        dispatchLifecycleEvent(LifecycleEvent.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        this.lifecycleHolder?.let {
            it.registry.markResumed()
        }
        dispatchLifecycleEvent(LifecycleEvent.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        this.lifecycleHolder?.let {
            val registry = it.registry
            // The counter rises on each start, so on the first start it reaches 1 and, with
            // firstStart still true, the handler gets ON_START once; later starts fire nothing
            // here.
            registry.counter++
            val i = registry.counter
            if (i == 1 && registry.firstStart) {
                registry.handler.handleEvent(LifecycleEvent.ON_START)
                registry.firstStart = false
            }
        }
        dispatchLifecycleEvent(LifecycleEvent.ON_START)
    }

    override fun onStop() {
        super.onStop()
        dispatchLifecycleEvent(LifecycleEvent.ON_STOP)
    }

    fun dispatchLifecycleEvent(event: LifecycleEvent) {
        // Events are only forwarded from here below API 29
        if (Build.VERSION.SDK_INT < 29) {
            SupportUtils.handleLifecycleEvent(activity, event)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
