package unnamed

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Two-factor, on its screen as the activity component builds it (DuoAuthFragment over the
 * view-model factory, DuoAuthBindingProvider and the back handler; the view model over the
 * registration and login form): verify waits for an all-digit code, and its tap hands the typed
 * code to the two-factor step, which waits for it on the form's secondary flow.
 */
@RunWith(RobolectricTestRunner::class)
class DuoAuthScreenTest {

    @Test
    fun theTypedCodeEnablesVerifyAndGoesToTheTwoFactorStep() = runBlocking {
        val form = RegisterAndLoginFormState(EmptyStub())
        val factory = ViewModelFactory(mapOf(DuoAuthViewModel::class.java to Provider { DuoAuthViewModel(form, RouterHolder(Router())) }))
        val binding = DuoAuthBindingProvider()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DuoAuthFragment(factory, binding, ActivityOnBackPressedProvider()))
            .commitNow()
        val views = binding.binding!!
        val main = shadowOf(Looper.getMainLooper())

        views.duoAuthEditText.setText("12a")
        main.idle()
        assertFalse(views.duoAuthVerifyButton.isEnabled)

        views.duoAuthEditText.setText("123456")
        main.idle()
        assertTrue(views.duoAuthVerifyButton.isEnabled)

        val sent = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { form.secondaryStateFlow.first() }
        views.duoAuthVerifyButton.performClick()
        main.idle()
        assertEquals("123456", withTimeout(5_000) { sent.await() })
    }
}
