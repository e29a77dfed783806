package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.robot.iq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Rate the app on the screen: a rate-us request (LaunchConfig, as RateUsScreenShowAction
 * asks for it through ShowAlertDialogUseCase) comes up in the activity as the first commit's
 * RateAppDialog; its rate button waits for a star, and the stars given are sent (four: agreed to
 * rate in the store) and the dialog closes. (RateAppPolicyTest covers when the dialog is due.)
 */
@RunWith(RobolectricTestRunner::class)
class RateAppDialogTest {

    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(R.style.Theme_Start_App)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun theChosenStarsAreSentAndTheDialogCloses() {
        val controller = Robolectric.buildActivity(ThemedActivity::class.java).setup()
        val activity = controller.get()
        val dialogs = ShowAlertDialogUseCase()
        activity.collectAlertDialogs(dialogs)
        idle()
        var sent: Pair<Any?, Any?>? = null
        dialogs(LaunchConfig("app.test", onDismiss = {}, onSend = { stars, agreed -> sent = stars to agreed }, onRateUserToPlayMarket = {}, onStarCountChanged = {}))
        idle()

        val shown = activity.supportFragmentManager.findFragmentByTag("RATE_APP_DIALOG") as DialogContentFragment
        val views = RateAppBindingViews(shown.requireView())
        assertTrue(dialogs.isShowing.value)
        assertFalse(views.rate.isEnabled)

        (views.stars.getChildAt(3)).performClick()
        assertTrue(views.rate.isEnabled)
        views.rate.performClick()
        idle()

        assertEquals(4 to true, sent)
        assertNull(activity.supportFragmentManager.findFragmentByTag("RATE_APP_DIALOG"))
        assertFalse(dialogs.isShowing.value)
    }

    private class RateAppBindingViews(root: android.view.View) {
        val stars: ViewGroup = root.findViewById(ViewIds.star_container)!!
        val rate: android.view.View = root.findViewById(ViewIds.active_btn)!!
    }

    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
