package com.robot.iq

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.TradingBackend
import unnamed.BackendHost

/**
 * The start command (README): boots the app as Android would (AppImpl from the manifest, then the
 * manifest's launcher activity with the launcher intent) with the stand-in backend running, lets the
 * main looper run until the first screen settles, and writes the screen to a PNG:
 *
 *     mvn -B -o test -Dtest=StartApp [-Dstart.png=/path/to/screen.png] [-Dstart.seconds=10] [-Dstart.click=viewId,...]
 *
 * Not a test (its name keeps it out of the plain test run).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        private lateinit var backend: TradingBackend

        /** The backend starts before the Application does, so the app's clients point at it from their first use. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = TradingBackend.start()
            System.setProperty(BackendHost.PROPERTY, backend.httpUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty(BackendHost.PROPERTY)
            backend.close()
        }
    }

    @Test
    fun start() {
        run {
            println("start: backend at ${backend.httpUrl()} (websocket ${backend.wsUrl()})")
            val app = ApplicationProvider.getApplicationContext<AppImpl>()
            // A device has an Android id (Robolectric's has none until one is set).
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11")
            val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
                "the manifest names no launcher activity"
            }
            val name = launch.component!!.className
            val activityClass = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                throw AssertionError("the launcher activity $name is not in the build yet", e)
            }
            val controller = Robolectric.buildActivity(activityClass, launch).setup()
            // The splash waits for the websocket (at least 2 s, at most 20 s) before it routes.
            val settle = Duration.ofSeconds(System.getProperty("start.seconds", "10").toLong())
            val looper = shadowOf(Looper.getMainLooper())
            val step = Duration.ofMillis(100)
            fun settle(time: Duration) {
                var waited = Duration.ZERO
                while (waited < time) {
                    Thread.sleep(step.toMillis()) // the backend and the app's IO threads run in real time
                    looper.idleFor(step)
                    waited += step
                }
            }
            settle(settle)
            val decor = controller.get().window.decorView
            // -Dstart.click=a,b: the first screen's views with these ids clicked in turn, each followed by a
            // settle of start.click.seconds (the tutorial's skip: tutorialSkipButton)
            System.getProperty("start.click")?.split(',')?.filter { it.isNotBlank() }?.forEach { name ->
                val view = decor.findViewById<android.view.View>(app.resources.getIdentifier(name.trim(), "id", app.packageName))
                checkNotNull(view) { "no view $name on the screen" }.performClick()
                println("start: clicked $name")
                settle(Duration.ofSeconds(System.getProperty("start.click.seconds", "3").toLong()))
            }
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File(System.getProperty("start.png", "target/start.png")).absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: first screen of ${activityClass.simpleName} saved to $png")
        }
    }
}
