package com.robot.iq

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LoginFragment
import unnamed.RegistrationViewModel
import unnamed.SocialAuthViewModel

/**
 * Job 3 from the started app: the tutorial skipped, the "have an account?" question answered "no",
 * the registration screen the route opens (SocialAuthViewModel over the form RegistrationViewModel2)
 * filled in and sent to the stand-in backend; a malformed e-mail is refused on the screen. Job 4
 * through the same route: the "yes" answer, the registration screen's log-in button, the login.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFromAppTest {
    private val app = StartedApp()

    @After
    fun stop() = app.close()

    /** The view [id] if it shows. */
    private fun shown(id: Int): View? = app.activity.findViewById<View>(id)?.takeIf { it.isShown }

    /**
     * The route from the start to the registration screen: the tutorial's skip, then [answer] to
     * "have an account?". (A start after another test in the same JVM finds the tutorial and the
     * question passed, the app's stored flags kept, and opens the registration screen at once.)
     */
    private fun openRegistration(answer: Int = R.id.select_have_account_register_button): SocialAuthViewModel {
        val clicked = mutableSetOf<Int>()
        return app.await("the registration screen") {
            for (id in listOf(R.id.tutorialSkipButton, answer)) if (id !in clicked) shown(id)?.let { clicked += id; it.performClick() }
            app.activity.supportFragmentManager.fragments.filterIsInstance<SocialAuthViewModel>().firstOrNull { it.isResumed }
        }
    }

    private inline fun <reified T : View> SocialAuthViewModel.find(id: Int): T = requireView().findViewById<T>(id)!!

    private fun fill(screen: SocialAuthViewModel, email: String) {
        screen.find<TextView>(R.id.emailEditText).text = email
        screen.find<TextView>(R.id.passwordEditText).text = PASSWORD
        screen.find<View>(R.id.registration_agreement_check_box).performClick()
        app.await("the register button enabled") { screen.find<View>(R.id.registrationButton).takeIf { it.isEnabled } }
            .performClick()
    }

    @Test
    @Config(instrumentedPackages = ["start.register"]) // a start in a process of its own
    fun aNewUserRegistersByEmailOnTheBackend() {
        val screen = openRegistration()
        fill(screen, EMAIL)
        // The stand-in holds the new user (with the demo balance it opens accounts with), and the
        // app's session is theirs.
        val data = app.activity.appDataRepository
        app.await("the new user's session") { data.sessionFlow.value?.takeIf { it.email == EMAIL } }
        assertTrue(app.backend.balance(EMAIL, false) > 0)
        app.await("the registration over") { (screen.viewModel as RegistrationViewModel).isLoading.value.not().takeIf { it } }
    }

    @Test
    @Config(instrumentedPackages = ["start.malformed"]) // a start in a process of its own
    fun aMalformedEmailIsMarkedAndNothingIsSent() {
        val screen = openRegistration()
        fill(screen, "new-trader.example.com")
        val layout = screen.find<TextInputLayout>(R.id.emailTextInputLayout)
        app.await("the e-mail's error") { layout.error?.toString() }
        assertEquals(" ", layout.error.toString())
        assertTrue(screen.find<View>(R.id.emailHint).isShown)
        assertNull(app.activity.appDataRepository.tokenFlow.value)
    }

    /** Job 4 through the route: "I have an account", the screen's log-in button, the login screen signs the user in. */
    @Test
    @Config(instrumentedPackages = ["start.login"]) // a start in a process of its own
    fun aUserWithAnAccountLogsInThroughTheRoute() {
        val body = """{"email":"$USER","password":"$PASSWORD"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(app.backend.httpUrl().toHttpUrl().resolve("/v2/registration")!!).post(body).build())
            .execute().use { assertTrue(it.isSuccessful) }
        openRegistration(R.id.select_have_account_sign_in_button).find<View>(R.id.registration_have_acc_button).performClick()
        val login = app.await("the login screen") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull { it.isResumed }
        }
        login.requireView().findViewById<TextView>(R.id.emailEditText)!!.text = USER
        login.requireView().findViewById<TextView>(R.id.passwordEditText)!!.text = PASSWORD
        login.requireView().findViewById<View>(R.id.loginButton)!!.performClick()
        val data = app.activity.appDataRepository
        app.await("the user's session") { data.sessionFlow.value?.takeIf { it.email == USER } }
        assertTrue(data.tokenFlow.value != null)
    }

    private companion object {
        const val EMAIL = "new-trader@example.com"
        const val USER = "route-login@example.com"
        const val PASSWORD = "secret1"
    }
}
