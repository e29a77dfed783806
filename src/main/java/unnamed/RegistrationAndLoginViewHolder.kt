/*
 * Inflates the registration-and-login fragment layout, checks that a fixed list of child views
 * exists, and wraps the views it keeps in a RegistrationAndLoginBinding held in one nullable
 * field. The inflate method checks the children in a fixed order and records each ID before its
 * lookup, so the first absent view stops the walk and is named in the thrown exception. The root
 * and most view properties read that field with a non-null assertion, so inflate must succeed
 * before any of them is read. clearBinding empties the field again, and those reads then fail
 * until the next successful inflate. Some properties unwrap the two hint holders, and the two
 * placeholder properties always return null.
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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.api.resources.IndicatorRadioGroup
import com.api.resources.RadioIndicatorButton
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputLayout

/**
 * Holds at most one inflated layout at a time. A second successful inflate replaces the binding,
 * so every property then returns views from the newer hierarchy, and this object no longer reaches
 * the older one.
 */
class RegistrationAndLoginViewHolder : FragmentViewBinding, BindingProvider {
    @JvmField
    var binding: RegistrationAndLoginBinding? = null

    /**
     * Non-null assertion: reading root before a successful inflate, or after clearBinding, throws
     * NullPointerException. When set, it is the same FrameLayout object that inflate returned.
     */
    override val root: ViewGroup
        get() = binding!!.root

    // Inflates the layout and binds every required child view; throws if one is missing.
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false, so the new hierarchy is not added to container. When container is
        // non-null it only supplies layout parameters for the root, and the caller decides where
        // to attach the returned view. A null container is accepted and leaves the root without
        // parent-derived layout parameters.
        val view = inflater.inflate(
            R.layout.registration_and_login_fragment,
            container,
            false
        )
        // id always holds the ID of the lookup being tried. When any check fails, control falls
        // out of every nested if to the throw at the end, and that throw reads id to name the
        // absent view, so each assignment must come before its own lookup.
        var id = R.id.buttons_separator_container
        // The separator container, like several other views below, is only checked for presence,
        // and its reference is not kept in the binding. Without this check, a layout lacking that
        // view would inflate with no error, because nothing else here reads it.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.emailEditText
            // findChildViewById returns null when no descendant of view has this ID. A null here
            // skips every later lookup and leads straight to the throw.
            val emailEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (emailEditText != null) {
                id = R.id.emailHint
                // view2 is a general View slot used for both included hint layouts, email here and
                // password further down. Each is wrapped by DescriptionHolder right after its null
                // check, before view2 is overwritten.
                var view2 = ViewBindings.findChildViewById<View>(view, id)
                if (view2 != null) {
                    // The holder returned by DescriptionHolder.bind later supplies a CardView
                    // root. For the password hint it also supplies the hintText view that the
                    // hintText property reads.
                    val emailHint = DescriptionHolder.bind(view2)
                    id = R.id.emailTextInputLayout
                    // emailTextInputLayout and emailEditText are separate lookups on the whole
                    // root, so passing both checks does not show that the edit text sits inside
                    // this input layout.
                    val emailTextInputLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
                    if (emailTextInputLayout != null) {
                        // full_screen_loading is looked up as ConstraintLayout and kept, and the
                        // fullScreenLoading property returns it with that same type.
                        id = R.id.full_screen_loading
                        val fullScreenLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (fullScreenLoading != null) {
                            id = R.id.googleButtonFrame
                            // Worked case: if googleButtonFrame is absent, id equals
                            // R.id.googleButtonFrame at this point and the if fails. No later
                            // lookup runs, and the exception message ends with that ID's resource
                            // name.
                            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                                id = R.id.loginButton
                                // loginButton keeps its MaterialButton type all the way through,
                                // and the loginButton property exposes it as MaterialButton.
                                val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                                if (loginButton != null) {
                                    id = R.id.loginButtonFrame
                                    // loginButtonFrame only has to exist. The binding keeps the
                                    // button looked up just above it, not this frame.
                                    if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                                        id = R.id.login_forgot_password_text_button
                                        // The forgot-password control is typed as a plain TextView
                                        // here and exposed with that type, so any click handling
                                        // attaches to a TextView, not a Button.
                                        val loginForgotPasswordTextButton =
                                            ViewBindings.findChildViewById<TextView>(view, id)
                                        if (loginForgotPasswordTextButton != null) {
                                            id = R.id.login_header
                                            // loginHeader and loginTitle are both plain TextViews,
                                            // like several later values, and differ only in the ID
                                            // used. Swapping their two IDs would still compile and
                                            // would quietly swap the views.
                                            val loginHeader = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (loginHeader != null) {
                                                id = R.id.login_title
                                                val loginTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (loginTitle != null) {
                                                    id = R.id.passwordEditText
                                                    // Both edit texts are found as AppCompatEditText,
                                                    // but the emailEditText and passwordEditText
                                                    // properties expose them as EditText.
                                                    val passwordEditText =
                                                        ViewBindings.findChildViewById<AppCompatEditText>(view, id)
                                                    if (passwordEditText != null) {
                                                        id = R.id.passwordHint
                                                        // Second use of view2. The email hint has already
                                                        // been bound above, so overwriting the variable
                                                        // loses nothing.
                                                        view2 = ViewBindings.findChildViewById<View>(view, id)
                                                        if (view2 != null) {
                                                            // passwordHint supplies both hintText and
                                                            // hintCardView further down, while emailHint
                                                            // supplies only emailCardView.
                                                            val passwordHint =
                                                                DescriptionHolder.bind(view2)
                                                            id = R.id.passwordTextInputLayout
                                                            val passwordTextInputLayout =
                                                                ViewBindings.findChildViewById<TextInputLayout>(
                                                                    view,
                                                                    id
                                                                )
                                                            // Each TextInputLayout is kept apart from its edit
                                                            // text, so the properties can return the outer
                                                            // layout and the inner field independently.
                                                            if (passwordTextInputLayout != null) {
                                                                id = R.id.radio_btn_one
                                                                // The three radio buttons and their group are
                                                                // checked in the order one, three, two, then the
                                                                // group. If both radio_btn_two and radio_btn_three
                                                                // are absent, the message names radio_btn_three,
                                                                // because it is tried first.
                                                                if (ViewBindings.findChildViewById<RadioIndicatorButton>(view, id) != null) {
                                                                    id = R.id.radio_btn_three
                                                                    if (ViewBindings.findChildViewById<RadioIndicatorButton>(view, id) != null) {
                                                                        id = R.id.radio_btn_two
                                                                        if (ViewBindings.findChildViewById<RadioIndicatorButton>(view, id) != null) {
                                                                            id = R.id.radio_group
                                                                            // The radio group is required but not kept, so no
                                                                            // property exposes the group or any of its three
                                                                            // buttons.
                                                                            if (ViewBindings.findChildViewById<IndicatorRadioGroup>(
                                                                                    view,
                                                                                    id
                                                                                ) != null
                                                                            ) {
                                                                                id =
                                                                                    R.id.registration_agreement_check_box
                                                                                // The agreement check box is kept and exposed as
                                                                                // MaterialCheckBox. The LinearLayout container
                                                                                // checked next only has to exist.
                                                                                val registrationAgreementCheckBox =
                                                                                    ViewBindings.findChildViewById<MaterialCheckBox>(
                                                                                        view,
                                                                                        id
                                                                                    )
                                                                                if (registrationAgreementCheckBox != null) {
                                                                                    id =
                                                                                        R.id.registration_agreement_container
                                                                                    if (ViewBindings.findChildViewById<LinearLayout>(
                                                                                            view,
                                                                                            id
                                                                                        ) != null
                                                                                    ) {
                                                                                        id =
                                                                                            R.id.registration_agreement_text
                                                                                        // The agreement text is kept separately from the
                                                                                        // check box and has its own property, so its text
                                                                                        // and the check box state are reached through two
                                                                                        // different getters.
                                                                                        val registrationAgreementText =
                                                                                            ViewBindings.findChildViewById<TextView>(
                                                                                                view,
                                                                                                id
                                                                                            )
                                                                                        if (registrationAgreementText != null) {
                                                                                            id =
                                                                                                R.id.registration_and_login_barrier
                                                                                            // A Barrier is a ConstraintLayout helper with no
                                                                                            // visible content. Its absence still fails inflation
                                                                                            // here, just like an absent visible view.
                                                                                            if (ViewBindings.findChildViewById<Barrier>(
                                                                                                    view,
                                                                                                    id
                                                                                                ) != null
                                                                                            ) {
                                                                                                id =
                                                                                                    R.id.registration_and_login_blocking_view
                                                                                                // The blocking view is looked up as a plain View and
                                                                                                // exposed as View, so any View subclass under this
                                                                                                // ID passes the check.
                                                                                                val registrationAndLoginBlockingView =
                                                                                                    ViewBindings.findChildViewById<View>(
                                                                                                        view,
                                                                                                        id
                                                                                                    )
                                                                                                if (registrationAndLoginBlockingView != null) {
                                                                                                    id =
                                                                                                        R.id.registration_and_login_button_separator_left
                                                                                                    // The left separator, the "or" TextView and the
                                                                                                    // right separator are three separate presence
                                                                                                    // checks, tried in left, or, right order. None of
                                                                                                    // them is kept.
                                                                                                    if (ViewBindings.findChildViewById<View>(
                                                                                                            view,
                                                                                                            id
                                                                                                        ) != null
                                                                                                    ) {
                                                                                                        id =
                                                                                                            R.id.registration_and_login_button_separator_or
                                                                                                        if (ViewBindings.findChildViewById<TextView>(
                                                                                                                view,
                                                                                                                id
                                                                                                            ) != null
                                                                                                        ) {
                                                                                                            id =
                                                                                                                R.id.registration_and_login_button_separator_right
                                                                                                            if (ViewBindings.findChildViewById<View>(
                                                                                                                    view,
                                                                                                                    id
                                                                                                                ) != null
                                                                                                            ) {
                                                                                                                id =
                                                                                                                    R.id.registration_and_login_loading_frame
                                                                                                                // registration_and_login_loading_frame is required
                                                                                                                // but not kept. The SpinKitView looked up next is
                                                                                                                // kept.
                                                                                                                if (ViewBindings.findChildViewById<FrameLayout>(
                                                                                                                        view,
                                                                                                                        id
                                                                                                                    ) != null
                                                                                                                ) {
                                                                                                                    id =
                                                                                                                        R.id.registration_and_login_loading_progress_bar
                                                                                                                    // This SpinKitView is stored in the binding, but the
                                                                                                                    // registrationAndLoginLoadingProgressBar property
                                                                                                                    // widens it to View. The logged-state spinner
                                                                                                                    // further down keeps its SpinKitView type.
                                                                                                                    val registrationAndLoginLoadingProgressBar =
                                                                                                                        ViewBindings.findChildViewById<SpinKitView>(
                                                                                                                            view,
                                                                                                                            id
                                                                                                                        )
                                                                                                                    if (registrationAndLoginLoadingProgressBar != null) {
                                                                                                                        // The root is cast to FrameLayout only after every
                                                                                                                        // earlier check passes. If the layout's root were
                                                                                                                        // another ViewGroup, this line would throw
                                                                                                                        // ClassCastException rather than the missing-view
                                                                                                                        // exception. The same object becomes the binding's
                                                                                                                        // root and the return value.
                                                                                                                        val frameLayout =
                                                                                                                            view as FrameLayout
                                                                                                                        id =
                                                                                                                            R.id.registration_and_login_slider
                                                                                                                        // registration_and_login_slider is an ImageView
                                                                                                                        // presence check whose reference is not stored, so
                                                                                                                        // no property gives access to it.
                                                                                                                        if (ViewBindings.findChildViewById<ImageView>(
                                                                                                                                view,
                                                                                                                                id
                                                                                                                            ) != null
                                                                                                                        ) {
                                                                                                                            id =
                                                                                                                                R.id.registrationButton
                                                                                                                            // registrationButton is kept and exposed as
                                                                                                                            // MaterialButton, the same as loginButton.
                                                                                                                            val registrationButton =
                                                                                                                                ViewBindings.findChildViewById<MaterialButton>(
                                                                                                                                    view,
                                                                                                                                    id
                                                                                                                                )
                                                                                                                            if (registrationButton != null) {
                                                                                                                                id =
                                                                                                                                    R.id.registrationButtonFrame
                                                                                                                                // registrationButtonFrame only has to exist, just as
                                                                                                                                // loginButtonFrame does for the login button.
                                                                                                                                if (ViewBindings.findChildViewById<FrameLayout>(
                                                                                                                                        view,
                                                                                                                                        id
                                                                                                                                    ) != null
                                                                                                                                ) {
                                                                                                                                    id =
                                                                                                                                        R.id.registration_header
                                                                                                                                    val registrationHeader =
                                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                                            view,
                                                                                                                                            id
                                                                                                                                        )
                                                                                                                                    if (registrationHeader != null) {
                                                                                                                                        id =
                                                                                                                                            R.id.registration_motion_container
                                                                                                                                        // The motion container is looked up as MotionLayout,
                                                                                                                                        // but the registrationMotionContainer property
                                                                                                                                        // returns it only as ViewGroup. Callers need a cast
                                                                                                                                        // to use MotionLayout features through that
                                                                                                                                        // property.
                                                                                                                                        val registrationMotionContainer =
                                                                                                                                            ViewBindings.findChildViewById<MotionLayout>(
                                                                                                                                                view,
                                                                                                                                                id
                                                                                                                                            )
                                                                                                                                        if (registrationMotionContainer != null) {
                                                                                                                                            id =
                                                                                                                                                R.id.registration_soc_login_close_image_button
                                                                                                                                            // The close image and the soc_login views after it
                                                                                                                                            // are each kept and exposed one to one. Each goes
                                                                                                                                            // through a property with the same name and the same
                                                                                                                                            // type as its lookup here.
                                                                                                                                            val registrationSocLoginCloseImageButton =
                                                                                                                                                ViewBindings.findChildViewById<ImageView>(
                                                                                                                                                    view,
                                                                                                                                                    id
                                                                                                                                                )
                                                                                                                                            if (registrationSocLoginCloseImageButton != null) {
                                                                                                                                                id =
                                                                                                                                                    R.id.registration_soc_login_loading_image
                                                                                                                                                // The loading image and the close image are both
                                                                                                                                                // ImageViews. Only their IDs, not their types, tell
                                                                                                                                                // them apart in the binding's argument list.
                                                                                                                                                val registrationSocLoginLoadingImage =
                                                                                                                                                    ViewBindings.findChildViewById<ImageView>(
                                                                                                                                                        view,
                                                                                                                                                        id
                                                                                                                                                    )
                                                                                                                                                if (registrationSocLoginLoadingImage != null) {
                                                                                                                                                    id =
                                                                                                                                                        R.id.registration_soc_login_loading_progress_bar
                                                                                                                                                    // This is a platform ProgressBar, while the
                                                                                                                                                    // logged-state spinner two lookups later is a
                                                                                                                                                    // SpinKitView. Each keeps its own type in the
                                                                                                                                                    // binding and in its property.
                                                                                                                                                    val registrationSocLoginLoadingProgressBar =
                                                                                                                                                        ViewBindings.findChildViewById<ProgressBar>(
                                                                                                                                                            view,
                                                                                                                                                            id
                                                                                                                                                        )
                                                                                                                                                    if (registrationSocLoginLoadingProgressBar != null) {
                                                                                                                                                        id =
                                                                                                                                                            R.id.registration_soc_login_loading_text
                                                                                                                                                        val registrationSocLoginLoadingText =
                                                                                                                                                            ViewBindings.findChildViewById<TextView>(
                                                                                                                                                                view,
                                                                                                                                                                id
                                                                                                                                                            )
                                                                                                                                                        if (registrationSocLoginLoadingText != null) {
                                                                                                                                                            id =
                                                                                                                                                                R.id.registration_soc_login_logged_progress_bar
                                                                                                                                                            // This is the second SpinKitView lookup. The earlier
                                                                                                                                                            // one, under
                                                                                                                                                            // registration_and_login_loading_progress_bar, is a
                                                                                                                                                            // different view with its own property.
                                                                                                                                                            val registrationSocLoginLoggedProgressBar =
                                                                                                                                                                ViewBindings.findChildViewById<SpinKitView>(
                                                                                                                                                                    view,
                                                                                                                                                                    id
                                                                                                                                                                )
                                                                                                                                                            if (registrationSocLoginLoggedProgressBar != null) {
                                                                                                                                                                id =
                                                                                                                                                                    R.id.registration_social_google_button
                                                                                                                                                                // The Google button is a MaterialButton that is
                                                                                                                                                                // kept. googleButtonFrame, checked much earlier, is
                                                                                                                                                                // a separate FrameLayout that is not kept.
                                                                                                                                                                val registrationSocialGoogleButton =
                                                                                                                                                                    ViewBindings.findChildViewById<MaterialButton>(
                                                                                                                                                                        view,
                                                                                                                                                                        id
                                                                                                                                                                    )
                                                                                                                                                                if (registrationSocialGoogleButton != null) {
                                                                                                                                                                    id =
                                                                                                                                                                        R.id.registration_title
                                                                                                                                                                    // registration_title is the last lookup, so only its
                                                                                                                                                                    // success leads to building the binding. Any earlier
                                                                                                                                                                    // failure has already left the chain for the throw.
                                                                                                                                                                    val registrationTitle =
                                                                                                                                                                        ViewBindings.findChildViewById<TextView>(
                                                                                                                                                                            view,
                                                                                                                                                                            id
                                                                                                                                                                        )
                                                                                                                                                                    if (registrationTitle != null) {
                                                                                                                                                                        // Arguments are positional and must follow the order
                                                                                                                                                                        // of RegistrationAndLoginBinding's constructor. Many
                                                                                                                                                                        // share a type, such as the TextViews
                                                                                                                                                                        // loginForgotPasswordTextButton, loginHeader,
                                                                                                                                                                        // loginTitle and registrationAgreementText. A swap
                                                                                                                                                                        // among same-typed arguments would still compile and
                                                                                                                                                                        // would make a property return the wrong view. Views
                                                                                                                                                                        // that were only checked for presence do not appear
                                                                                                                                                                        // here.
                                                                                                                                                                        binding =
                                                                                                                                                                            RegistrationAndLoginBinding(
                                                                                                                                                                                frameLayout,
                                                                                                                                                                                emailEditText,
                                                                                                                                                                                emailHint,
                                                                                                                                                                                emailTextInputLayout,
                                                                                                                                                                                fullScreenLoading,
                                                                                                                                                                                loginButton,
                                                                                                                                                                                loginForgotPasswordTextButton,
                                                                                                                                                                                loginHeader,
                                                                                                                                                                                loginTitle,
                                                                                                                                                                                passwordEditText,
                                                                                                                                                                                passwordHint,
                                                                                                                                                                                passwordTextInputLayout,
                                                                                                                                                                                registrationAgreementCheckBox,
                                                                                                                                                                                registrationAgreementText,
                                                                                                                                                                                registrationAndLoginBlockingView,
                                                                                                                                                                                registrationAndLoginLoadingProgressBar,
                                                                                                                                                                                registrationButton,
                                                                                                                                                                                registrationHeader,
                                                                                                                                                                                registrationMotionContainer,
                                                                                                                                                                                registrationSocLoginCloseImageButton,
                                                                                                                                                                                registrationSocLoginLoadingImage,
                                                                                                                                                                                registrationSocLoginLoadingProgressBar,
                                                                                                                                                                                registrationSocLoginLoadingText,
                                                                                                                                                                                registrationSocLoginLoggedProgressBar,
                                                                                                                                                                                registrationSocialGoogleButton,
                                                                                                                                                                                registrationTitle
                                                                                                                                                                            )
                                                                                                                                                                        // Returns the cast root rather than view. This is
                                                                                                                                                                        // the exact object the binding stores as root, so
                                                                                                                                                                        // the root property and this return value are
                                                                                                                                                                        // identical.
                                                                                                                                                                        return frameLayout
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
        // Reached only when some lookup returned null, because the single success path returns
        // above. getResourceName turns the integer in id into a readable name of the form
        // package:type/entry; for example, the name ends in id/login_title when the title is
        // absent. binding keeps its prior value, and callers catching other exception types will
        // not intercept this one.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    id
                )
            )
        )
    }

    /**
     * Every property from here down reads binding with !!. Each one throws NullPointerException if
     * read before a successful inflate or after clearBinding. None caches a view, so after a
     * second inflate they return views from the new hierarchy.
     */
    override val registrationMotionContainer: ViewGroup
        get() = binding!!.registrationMotionContainer
    override val registrationButton: MaterialButton
        get() = binding!!.registrationButton
    override val loginButton: MaterialButton
        get() = binding!!.loginButton
    override val registrationSocialGoogleButton: MaterialButton
        get() = binding!!.registrationSocialGoogleButton
    /**
     * The AppCompatEditText stored in the binding is returned under its EditText supertype, and
     * emailEditText below does the same.
     */
    override val passwordEditText: EditText
        get() = binding!!.passwordEditText
    override val emailEditText: EditText
        get() = binding!!.emailEditText

    /**
     * Reads the text view inside the password hint holder, not the email one. No property exposes
     * a text view from the email hint.
     */
    override val hintText: TextView
        get() = binding!!.passwordHint.hintText
    /**
     * Returns the password hint holder's CardView root as is. emailCardView below does the same
     * for the email hint, so each card is reached through its own property.
     */
    override val hintCardView: CardView
        get() = binding!!.passwordHint.root

    override val emailCardView: CardView
        get() = binding!!.emailHint.root
    override val registrationAgreementText: TextView
        get() = binding!!.registrationAgreementText
    override val loginHeader: TextView
        get() = binding!!.loginHeader
    override val registrationHeader: TextView
        get() = binding!!.registrationHeader

    /**
     * These return the outer input layouts. passwordEditText and emailEditText return the fields
     * found by their own separate lookups.
     */
    override val emailTextInputLayout: TextInputLayout
        get() = binding!!.emailTextInputLayout
    override val passwordTextInputLayout: TextInputLayout
        get() = binding!!.passwordTextInputLayout

    /**
     * No view in the binding backs these two getters, so they return null without reading binding.
     * Unlike the other properties, they do not throw before inflate or after clearBinding.
     */
    override val placeholderText: TextView?
        get() = null
    override val placeholderButton: Button?
        get() = null
    override fun doNothing() {}
    /**
     * Returned as the plain TextView found by its lookup, so callers get no Button-specific API
     * here.
     */
    override val loginForgotPasswordTextButton: TextView
        get() = binding!!.loginForgotPasswordTextButton

    override val registrationSocLoginCloseImageButton: ImageView
        get() = binding!!.registrationSocLoginCloseImageButton

    override val registrationSocLoginLoadingText: TextView
        get() = binding!!.registrationSocLoginLoadingText

    override val registrationSocLoginLoadingImage: ImageView
        get() = binding!!.registrationSocLoginLoadingImage

    override val registrationSocLoginLoadingProgressBar: ProgressBar
        get() = binding!!.registrationSocLoginLoadingProgressBar

    /**
     * Unlike registrationAndLoginLoadingProgressBar below, this spinner keeps its SpinKitView
     * type, so SpinKitView calls need no cast.
     */
    override val registrationSocLoginLoggedProgressBar: SpinKitView
        get() = binding!!.registrationSocLoginLoggedProgressBar

    override val registrationAgreementCheckBox: MaterialCheckBox
        get() = binding!!.registrationAgreementCheckBox

    /**
     * The stored SpinKitView is returned as View, so callers can change its visibility but need a
     * cast for spinner-specific calls.
     */
    override val registrationAndLoginLoadingProgressBar: View
        get() = binding!!.registrationAndLoginLoadingProgressBar
    /**
     * Same object that inflate found under registration_and_login_blocking_view, returned as a
     * plain View.
     */
    override val registrationAndLoginBlockingView: View
        get() = binding!!.registrationAndLoginBlockingView
    /**
     * Returned as the ConstraintLayout found under full_screen_loading, so callers can use its
     * ConstraintLayout type directly.
     */
    override val fullScreenLoading: ConstraintLayout
        get() = binding!!.fullScreenLoading

    /**
     * Drops the only reference this object holds to the inflated views. Afterwards every property
     * except the two placeholders throws until inflate runs again and succeeds. A repeated call
     * only assigns null again.
     */
    override fun clearBinding() {
        binding = null
    }
}
