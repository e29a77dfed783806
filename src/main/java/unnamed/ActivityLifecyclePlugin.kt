/*
 * Connects the host app's activity lifecycle to an analytics client. execute stores the client and
 * registers this object as the Application's lifecycle callbacks. On resume it marks the client as
 * in the foreground and enqueues a session_start event on its timeline. On pause it clears that
 * flag and launches a PauseTask on the client's scope and dispatcher. execute must run before any
 * resume or pause, because both read the lateinit field.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecyclePlugin : Application.ActivityLifecycleCallbacks, ActionHandler {
    lateinit var amplitude: StateHolder8

    override val type: PluginType
        get() = PluginType.Utility

    override fun execute(amplitude: StateHolder8) {
        this.amplitude = amplitude
        // The configuration must be an AmplitudeConfig whose context is the Application; any other
        // type throws ClassCastException.
        val app: Application = (amplitude.configuration as AmplitudeConfig)
            .context as Application

        app.registerActivityLifecycleCallbacks(this)
    }

    override fun process(event: AnalyticsEvent): AnalyticsEvent = event

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Replaces the stored client but leaves the lifecycle callbacks registered.
     */
    override fun cancel(panorama: StateHolder8) { amplitude = panorama }

    override fun onActivityResumed(activity: Activity) {
        // Casts the stored client, so a client that is not an AnalyticsClient throws here.
        val amplitude = this.amplitude as AnalyticsClient
        val startTime = System.currentTimeMillis()
        amplitude.isInForeground = true
        val event = AnalyticsEvent().apply {
            eventType = "session_start"
            timestamp = startTime
            sessionId = -1L
        }

        amplitude.timeline.enqueue(event)
    }

    override fun onActivityPaused(activity: Activity) {
        val amplitude = this.amplitude as AnalyticsClient
        amplitude.isInForeground = false
        val task = PauseTask(amplitude, null)
        CoroutineLauncher.launch(amplitude.scope, amplitude.dispatcher, null, task, 2)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
