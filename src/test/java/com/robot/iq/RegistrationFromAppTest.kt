package com.robot.iq

import android.view.View
import android.widget.EditText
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
import unnamed.DuoAuthFragment
import unnamed.ForgotPasswordFragment
import unnamed.LoginFragment
import unnamed.LoginScreenState
import unnamed.LoginScreenViewModel
import unnamed.ScreenName
import unnamed.RegistrationViewModel
import unnamed.SocialAuthViewModel
import unnamed.TradingRobotFragment

/**
 * From the started app: the tutorial skipped, the "have an account?" question answered "no",
 * the registration screen the route opens (SocialAuthViewModel over the form RegistrationFormViewModel)
 * filled in and sent to the stand-in backend, then the app routes on; a malformed e-mail is refused
 * on the screen; its password field keeps the focus while typed. Through the same route: the "yes"
 * answer, the registration screen's log-in button, the login (a wrong password refused), the
 * log-out, the forgot-password link. The
 * login of a user with a second factor opens the code screen (its title, code field and verify button
 * one under another; a wrong code refused).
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

    /** The screen the activity's container shows, once resumed. */
    private fun shownInContainer() = app.activity.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it.isResumed }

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
        // The registration's last step routes on: the platform not shown yet, the robot.
        app.await("the robot screen") { shownInContainer() as? TradingRobotFragment }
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

    /** The password field keeps the focus while the user types into it. */
    @Test
    @Config(instrumentedPackages = ["start.password"]) // a start in a process of its own
    fun thePasswordFieldKeepsTheFocusWhileTyped() {
        val password = openRegistration().find<EditText>(R.id.passwordEditText)
        password.requestFocus()
        password.append(PASSWORD)
        assertTrue(password.hasFocus())
    }

    /** A user of the stand-in with [email] and the password, as an earlier registration left them. */
    private fun registered(email: String) {
        val body = """{"email":"$email","password":"$PASSWORD"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(app.backend.httpUrl().toHttpUrl().resolve("/v2/registration")!!).post(body).build())
            .execute().use { assertTrue(it.isSuccessful) }
    }

    /** "I have an account", then the registration screen's log-in button: the login screen. */
    private fun openLogin(): LoginFragment {
        openRegistration(R.id.select_have_account_sign_in_button).find<View>(R.id.registration_have_acc_button).performClick()
        return app.await("the login screen") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().firstOrNull { it.isResumed }
        }
    }

    /** The login screen filled in with [email] and [password], then its button. */
    private fun LoginFragment.logIn(email: String, password: String = PASSWORD) {
        requireView().findViewById<TextView>(R.id.emailEditText)!!.text = email
        requireView().findViewById<TextView>(R.id.passwordEditText)!!.text = password
        requireView().findViewById<View>(R.id.loginButton)!!.performClick()
    }

    private fun clickShown(id: Int) = app.await("the view $id") { shown(id)?.takeIf { it.isEnabled } }.performClick()

    /**
     * Through the route: "I have an account", the screen's log-in button, the login screen signs
     * the user in and the app goes on to the robot; the account screen's log-out ends the session and
     * the user is back on the registration screen, where the start sends a user without one.
     */
    @Test
    @Config(instrumentedPackages = ["start.login"]) // a start in a process of its own
    fun aUserWithAnAccountLogsInThroughTheRouteAndLogsOut() {
        registered(USER)
        openLogin().logIn(USER)
        val data = app.activity.appDataRepository
        app.await("the user's session") { data.sessionFlow.value?.takeIf { it.email == USER } }
        assertTrue(data.tokenFlow.value != null)
        app.await("the robot screen") { shownInContainer() as? TradingRobotFragment }

        app.open(ScreenName.ACCOUNT.value)
        clickShown(R.id.account_logout_logout_button)
        app.await("the registration screen") { shownInContainer() as? SocialAuthViewModel }
        assertNull(data.tokenFlow.value)
        assertNull(data.sessionFlow.value)
    }

    /** A wrong password: the login is refused, the fields marked, no session. */
    @Test
    @Config(instrumentedPackages = ["start.wrongpassword"]) // a start in a process of its own
    fun aWrongPasswordIsRefused() {
        registered(USER)
        val login = openLogin()
        login.logIn(USER, "secret2")
        app.await("the refusal") { (login.viewModel as LoginScreenViewModel).state.value as? LoginScreenState.Failed }
        assertEquals(" ", login.requireView().findViewById<TextInputLayout>(R.id.passwordTextInputLayout)!!.error?.toString())
        assertNull(app.activity.appDataRepository.tokenFlow.value)
    }

    /** The two-factor screen the login opens, once the code the server sent is awaited. */
    private fun twoFactorScreen(): DuoAuthFragment = app.await("the two-factor screen") {
        app.activity.supportFragmentManager.fragments.filterIsInstance<DuoAuthFragment>().firstOrNull { fragment ->
            fragment.isResumed && fragment.viewModel!!.getCodeIfNeededUseCase.secondaryStateFlow.subscriptionCount.value > 0
        }
    }

    private fun DuoAuthFragment.verify(code: String) {
        requireView().findViewById<TextView>(R.id.duo_auth_edit_text)!!.text = code
        clickShown(R.id.duo_auth_verify_button)
    }

    /** A user with a second factor: the login opens the two-factor screen, the e-mailed code signs in. */
    @Test
    @Config(instrumentedPackages = ["start.twofactor"]) // a start in a process of its own
    fun aTwoFactorLoginOpensTheCodeScreenAndTheSentCodeSignsIn() {
        registered(USER)
        app.backend.setTwoFactor(USER, true)
        openLogin().logIn(USER)
        val screen = twoFactorScreen()
        // Its title, code field and verify button show one under another, not drawn over each other.
        val views = listOf(R.id.duo_auth_subtitle, R.id.duo_auth_text_input_layout, R.id.duo_auth_verify_button)
            .map { screen.requireView().findViewById<View>(it)!! }
        assertTrue(listOf(views[0], views[2]).all { (it as TextView).text.isNotBlank() })
        assertTrue(views.zipWithNext().all { (above, below) -> above.bottom in 1..below.top })
        screen.verify(app.backend.lastTwoFactorCode(USER))
        val data = app.activity.appDataRepository
        app.await("the user's session") { data.sessionFlow.value?.takeIf { it.email == USER } }
        app.await("the robot screen") { shownInContainer() as? TradingRobotFragment }
    }

    /** The error: a wrong code is refused, the code screen closes on the login's refusal, no session. */
    @Test
    @Config(instrumentedPackages = ["start.wrongcode"]) // a start in a process of its own
    fun aWrongTwoFactorCodeIsRefused() {
        registered(USER)
        app.backend.setTwoFactor(USER, true)
        val login = openLogin()
        login.logIn(USER)
        val screen = twoFactorScreen()
        screen.verify(if (app.backend.lastTwoFactorCode(USER) == "000000") "111111" else "000000")
        val state = app.await("the refusal") { (login.viewModel as LoginScreenViewModel).state.value as? LoginScreenState.Failed }
        assertEquals("Invalid code", state.error.text)
        app.await("the login screen again") { login.takeIf { it.isResumed && !screen.isAdded } }
        assertNull(app.activity.appDataRepository.tokenFlow.value)
    }

    /** Forgot password: the login screen's link, the e-mail, the reset: the server's recovery asked and confirmed. */
    @Test
    @Config(instrumentedPackages = ["start.forgot"]) // a start in a process of its own
    fun theForgotPasswordLinkAsksTheServerForARecovery() {
        registered(USER)
        openLogin().requireView().findViewById<View>(R.id.login_forgot_password_text_button)!!.performClick()
        val screen = app.await("the forgot-password screen") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().firstOrNull { it.isResumed }
        }
        screen.requireView().findViewById<TextView>(R.id.forgetPassEditText)!!.text = USER
        clickShown(R.id.forgot_password_reset_button)
        app.await("the recovery code") { app.backend.lastTwoFactorCode(USER) }
        app.await("the request over") { shown(R.id.forgot_password_reset_button)?.takeIf { it.isEnabled } }
        assertTrue(!screen.requireView().findViewById<View>(R.id.emailHint)!!.isShown)
    }

    /** Forgot password's error: an e-mail the server does not know shows the e-mail's hint card. */
    @Test
    @Config(instrumentedPackages = ["start.forgotunknown"]) // a start in a process of its own
    fun anUnknownEmailForARecoveryShowsTheHint() {
        openLogin().requireView().findViewById<View>(R.id.login_forgot_password_text_button)!!.performClick()
        val screen = app.await("the forgot-password screen") {
            app.activity.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordFragment>().firstOrNull { it.isResumed }
        }
        screen.requireView().findViewById<TextView>(R.id.forgetPassEditText)!!.text = "nobody@example.com"
        clickShown(R.id.forgot_password_reset_button)
        app.await("the e-mail's hint") { screen.requireView().findViewById<View>(R.id.emailHint)!!.takeIf { it.isShown } }
    }

    private companion object {
        const val EMAIL = "new-trader@example.com"
        const val USER = "route-login@example.com"
        const val PASSWORD = "secret1"
    }
}
