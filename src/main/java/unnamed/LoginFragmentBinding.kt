/*
 * Holds the views of the login screen for a fragment and hands them out through the
 * FragmentViewBinding accessors. inflate builds the layout, looks up each required child by ID,
 * and stores the results together in a LoginViewHolder in the binding field; every accessor then
 * reads from that holder. The holder has a fixed lifecycle: inflate must succeed before any
 * accessor is called, and clearBinding drops the holder so that later accessor calls fail with a
 * NullPointerException until inflate runs again. The email and password hints are bound as nested
 * layouts through HintViewHolder, and their accessors return either the hint's root or its text.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Every accessor dereferences binding with !!, so each one throws if it is called before inflate
 * has succeeded or after clearBinding.
 */
class LoginFragmentBinding : FragmentViewBinding {

    @JvmField
    var binding: LoginViewHolder? = null

    override fun emailTextInputLayout(): TextInputLayout {
        return binding!!.emailTextInputLayout
    }

    override fun registrationSocLoginLoadingImage(): ImageView {
        return binding!!.registrationSocLoginLoadingImage
    }

    override fun loginHeader(): TextView {
        return binding!!.loginHeader
    }

    /**
     * Both this view and loginLoadingProgressBar come from SpinKitView lookups, but only this
     * accessor keeps the SpinKitView type.
     */
    override fun registrationSocLoginLoggedProgressBar(): SpinKitView {
        return binding!!.registrationSocLoginLoggedProgressBar
    }

    override fun loginButton(): MaterialButton {
        return binding!!.loginButton
    }

    override fun registrationSocialGoogleButton(): MaterialButton {
        return binding!!.registrationSocialGoogleButton
    }

    override fun registrationSocLoginLoadingText(): TextView {
        return binding!!.registrationSocLoginLoadingText
    }

    override fun passwordTextInputLayout(): TextInputLayout {
        return binding!!.passwordTextInputLayout
    }

    /**
     * Returns the hint holder's root view rather than a child inside it. passwordHintCard does the
     * same for the password hint.
     */
    override fun emailHintCard(): CardView {
        return binding!!.emailHint.root
    }

    /**
     * Reaches one level deeper than passwordHintCard, into the hintText child of the same password
     * hint holder.
     */
    override fun passwordHintText(): TextView {
        return binding!!.passwordHint.hintText
    }

    /**
     * The view was found as a TextInputEditText and is exposed here as its EditText supertype;
     * emailEditText does the same.
     */
    override fun passwordEditText(): EditText {
        return binding!!.passwordEditText
    }

    override fun loginForgotPasswordTextButton(): TextView {
        return binding!!.loginForgotPasswordTextButton
    }

    override fun emailEditText(): EditText {
        return binding!!.emailEditText
    }

    override fun registrationSocLoginLoadingProgressBar(): ProgressBar {
        return binding!!.registrationSocLoginLoadingProgressBar
    }

    /**
     * Declared as a plain View even though inflate fills this slot from a SpinKitView lookup, so
     * callers get only View methods without a cast.
     */
    override fun loginLoadingProgressBar(): View {
        return binding!!.loginLoadingProgressBar
    }

    override fun registrationAndLoginBlockingView(): View {
        return binding!!.registrationAndLoginBlockingView
    }

    override fun registrationSocLoginCloseImageButton(): ImageView {
        return binding!!.registrationSocLoginCloseImageButton
    }

    /**
     * inflate looks this view up as a MaterialButton; it is returned here as its Button supertype.
     */
    override fun loginCreateNewAccButton(): Button {
        return binding!!.loginCreateNewAccButton
    }

    override fun passwordHintCard(): CardView {
        return binding!!.passwordHint.root
    }

    /**
     * Returns the same root ConstraintLayout as contentLayout; both come from the cast near the
     * end of inflate.
     */
    override fun rootLayout(): ViewGroup {
        return binding!!.root
    }

    // Inflates the login layout and binds every required child view; a missing view throws.
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the container only supplies layout parameters and the returned
        // view is not added to it here.
        val view = inflater.inflate(R.layout.login_fragment, container, false)
        // missingId always holds the ID of the lookup just attempted. When any lookup returns
        // null, the nested ifs fall through to the throw below, which reports this ID. For
        // example, if emailEditText is found but emailHint is not, missingId equals
        // IdResources3.emailHint at that point, and the exception names that resource.
        var missingId = IdResources3.emailEditText
        val emailEditText = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
        if (emailEditText != null) {
            missingId = IdResources3.emailHint
            val emailHintView = ViewBindings.findChildViewById<View>(view, missingId)
            if (emailHintView != null) {
                // The hint is a nested layout, so its whole view is handed to HintViewHolder.bind
                // rather than stored as a single widget.
                val emailHint = HintViewHolder.bind(emailHintView)
                missingId = IdResources3.emailTextInputLayout
                val emailTextInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId)
                if (emailTextInputLayout != null) {
                    missingId = IdResources3.full_screen_loading
                    val fullScreenLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                    if (fullScreenLoading != null) {
                        missingId = IdResources3.loginButton
                        val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                        if (loginButton != null) {
                            missingId = IdResources3.loginButtonFrame
                            // This frame is only checked for presence; no reference to it is kept
                            // or passed to the holder.
                            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                                missingId = IdResources3.login_create_new_acc_button
                                val loginCreateNewAccButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                if (loginCreateNewAccButton != null) {
                                    missingId = IdResources3.login_forgot_password_text_button
                                    val loginForgotPasswordTextButton = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (loginForgotPasswordTextButton != null) {
                                        missingId = IdResources3.login_header
                                        val loginHeader = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (loginHeader != null) {
                                            missingId = IdResources3.login_loading_frame
                                            // Like loginButtonFrame, the loading frame must exist
                                            // but is not stored.
                                            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                                                missingId = IdResources3.login_loading_progress_bar
                                                val loginLoadingProgressBar = ViewBindings.findChildViewById<SpinKitView>(view, missingId)
                                                if (loginLoadingProgressBar != null) {
                                                    missingId = IdResources3.passwordEditText
                                                    val passwordEditText = ViewBindings.findChildViewById<TextInputEditText>(view, missingId)
                                                    if (passwordEditText != null) {
                                                        missingId = IdResources3.passwordHint
                                                        val passwordHintView = ViewBindings.findChildViewById<View>(view, missingId)
                                                        if (passwordHintView != null) {
                                                            val passwordHint = HintViewHolder.bind(passwordHintView)
                                                            missingId = IdResources3.passwordTextInputLayout
                                                            val passwordTextInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, missingId)
                                                            if (passwordTextInputLayout != null) {
                                                                missingId = IdResources3.registration_and_login_blocking_view
                                                                val blockingView = ViewBindings.findChildViewById<View>(view, missingId)
                                                                if (blockingView != null) {
                                                                    missingId = IdResources3.registration_and_login_button_separator_left
                                                                    // The three separator views are checked for presence
                                                                    // in turn, but none of them is passed to
                                                                    // LoginViewHolder.
                                                                    if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                                                        missingId = IdResources3.registration_and_login_button_separator_or
                                                                        if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                                                            missingId = IdResources3.registration_and_login_button_separator_right
                                                                            if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                                                                missingId = IdResources3.registration_soc_login_close_image_button
                                                                                val closeImageButton = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                                                                if (closeImageButton != null) {
                                                                                    missingId = IdResources3.registration_soc_login_loading_image
                                                                                    val loadingImage = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                                                                    if (loadingImage != null) {
                                                                                        missingId = IdResources3.registration_soc_login_loading_progress_bar
                                                                                        val loadingProgressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                                                                                        if (loadingProgressBar != null) {
                                                                                            missingId = IdResources3.registration_soc_login_loading_text
                                                                                            val loadingText = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                                                            if (loadingText != null) {
                                                                                                missingId = IdResources3.registration_soc_login_logged_progress_bar
                                                                                                val loggedProgressBar = ViewBindings.findChildViewById<SpinKitView>(view, missingId)
                                                                                                if (loggedProgressBar != null) {
                                                                                                    missingId = IdResources3.registration_social_google_button
                                                                                                    val googleButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                                                                                    if (googleButton != null) {
                                                                                                        // Reached only when all 24 lookups have succeeded.
                                                                                                        // The cast requires the layout's root to be a
                                                                                                        // ConstraintLayout; otherwise a ClassCastException
                                                                                                        // is thrown before binding is assigned.
                                                                                                        val root = view as ConstraintLayout
                                                                                                        // binding is assigned only here, so a failed inflate
                                                                                                        // leaves binding with whatever value it had before.
                                                                                                        // The holder receives the root plus 19 of the 24
                                                                                                        // looked-up views; the two frames and three
                                                                                                        // separators are left out.
                                                                                                        binding = LoginViewHolder(
                                                                                                            root,
                                                                                                            emailEditText, emailHint, emailTextInputLayout, fullScreenLoading, loginButton,
                                                                                                            loginCreateNewAccButton, loginForgotPasswordTextButton, loginHeader, loginLoadingProgressBar, passwordEditText,
                                                                                                            passwordHint, passwordTextInputLayout, blockingView, closeImageButton, loadingImage,
                                                                                                            loadingProgressBar, loadingText, loggedProgressBar, googleButton
                                                                                                        )
                                                                                                        // Returns the cast root, which is the same object
                                                                                                        // later given out by rootLayout and contentLayout.
                                                                                                        return root
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in missingId into its full resource name for
        // the message.
        val resourceName = view.resources.getResourceName(missingId)
        // The failure is reported as a NullPointerException that carries the name of the first
        // view not found, because the lookups stop at the first null.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Gives the same result as rootLayout; both interface methods return the holder's root.
     */
    override fun contentLayout(): ViewGroup {
        return binding!!.root
    }

    /**
     * Returns the container found under IdResources3.full_screen_loading, keeping its
     * ConstraintLayout type.
     */
    override fun fullScreenLoading(): ConstraintLayout {
        return binding!!.fullScreenLoading
    }

    /**
     * Drops this object's references to the inflated views. Afterwards every accessor throws until
     * inflate runs again, so nothing should call an accessor after this point.
     */
    override fun clearBinding() {
        binding = null
    }
}
