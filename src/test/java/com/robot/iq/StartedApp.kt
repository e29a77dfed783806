package com.robot.iq

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.TradingBackend
import unnamed.BackendHost
import unnamed.MainActivity

/**
 * The app started as [StartApp] starts it (the stand-in backend, AppImpl, the launcher activity with
 * the launcher intent), for tests that open a screen from it: [open] sends the screen, by its
 * ScreenName value, through the activity's own router, as the app's code does.
 */
class StartedApp(prepare: (TradingBackend) -> Unit = {}) : AutoCloseable {
    /** The stand-in backend, given to [prepare] before the app starts. */
    val backend: TradingBackend = TradingBackend.start().also { System.setProperty(BackendHost.PROPERTY, it.httpUrl()); prepare(it) }
    val activity: MainActivity

    init {
        val app = ApplicationProvider.getApplicationContext<AppImpl>()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11")
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
        activity = Robolectric.buildActivity(activityClass, launch).setup().get() as MainActivity
    }

    /** Opens the screen named [name] over the current one and returns its fragment once it is shown. */
    fun open(name: String): Fragment {
        val screen = activity.screensProvider.screen(name)
        activity.cicerone.router.navigateTo(screen, false)
        return await("the screen $name") { screen.fragment.takeIf { it.isResumed } }
    }

    /** The first non-null [value] within 20 s, the main looper (its clock 50 ms a turn) and the app's threads run meanwhile. */
    fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    override fun close() {
        System.clearProperty(BackendHost.PROPERTY)
        backend.close()
    }
}
