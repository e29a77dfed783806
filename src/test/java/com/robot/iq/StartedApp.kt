package com.robot.iq

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.TradingBackend
import unnamed.BackendHost
import unnamed.MainActivity
import unnamed.ProgressFragment

/**
 * The app started as [StartApp] starts it (the stand-in backend, AppImpl, the launcher activity with
 * the launcher intent), for tests that open a screen from it: [open] sends the screen, by its
 * ScreenName value, through the activity's own router, as the app's code does.
 */
class StartedApp(
    /** Runs before the launcher activity starts (a test sets the stand-in's config or the app's stored state). */
    prepare: (TradingBackend, AppImpl) -> Unit = { _, _ -> },
) : AutoCloseable {
    /**
     * The stand-in backend: one for the JVM, as the app graph is (AppComponentLocator's, built by the
     * first start, keeps its clients' address), so every start talks to the same live server.
     */
    val backend: TradingBackend = server.also { System.setProperty(BackendHost.PROPERTY, it.httpUrl()) }
    val activity: MainActivity
    /** The launcher activity's controller: [ActivityController.newIntent] delivers an intent to it as Android does to a running singleTask activity. */
    val controller: ActivityController<out Activity>

    init {
        val app = ApplicationProvider.getApplicationContext<AppImpl>()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11")
        prepare(backend, app)
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        controller = Robolectric.buildActivity(activityClass, launch).setup()
        activity = controller.get() as MainActivity
    }

    /**
     * Opens the screen named [name] over the current one and returns its fragment once it is shown;
     * after the start's route, which would replace it.
     */
    fun open(name: String): Fragment {
        awaitStart()
        val screen = activity.screensProvider.screen(name)
        activity.cicerone.router.navigateTo(screen, false)
        return await("the screen $name") { screen.fragment.takeIf { it.isResumed } }
    }

    /**
     * Waits for the start's end: its route has replaced the launch screen and deep links may open (the
     * handler, one for the app graph, is enabled). A first start in a new sandbox loads its classes: a minute.
     */
    fun awaitStart() = await("the start's end", 60) {
        Unit.takeIf { activity.lifecycleBinder.isEnabled.value && activity.supportFragmentManager.findFragmentById(R.id.container).let { it != null && it !is ProgressFragment } }
    }

    /** The first non-null [value] within [seconds], the main looper (its clock 50 ms a turn) and the app's threads run meanwhile. */
    fun <T : Any> await(what: String, seconds: Long = 20, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    override fun close() {
        System.clearProperty(BackendHost.PROPERTY)
    }

    private companion object {
        val server: TradingBackend by lazy { TradingBackend.start() }
    }
}
