/*
 * Inflates the registration screen layout, checks that every required child view is present, and
 * keeps the found views in a RegistrationLayoutBinding that the interface getters then read.
 * Control passes once through inflate. It looks views up one by one in a fixed order and then
 * either builds the binding and returns the root, or throws an error naming the first missing id.
 * The binding field is the only state the methods share. A successful inflate must set it before
 * any getter runs, and unbind sets it back to null. invalidateAll has no effect here.
 */
package unnamed


import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements RegistrationFragmentBinding by handing each getter to the one stored binding object;
 * it keeps no other view references of its own.
 */
class RegistrationFragmentBindingImpl : RegistrationFragmentBinding {
    @JvmField
    var binding: RegistrationLayoutBinding? = null
    /**
     * Every getter dereferences binding with !!, so calling any of them before inflate succeeds,
     * or after unbind, throws a Kotlin NullPointerException instead of returning null.
     */
    override fun getRootLayout(): ViewGroup = binding!!.root

    override fun getEmailTextInputLayout(): TextInputLayout = binding!!.emailTextInputLayout

    override fun getRegistrationAgreementText(): TextView = binding!!.registrationAgreementText

    override fun getSocLoginLoadingImage(): ImageView = binding!!.socLoginLoadingImage

    override fun getSocLoginLoggedProgressBar(): SpinKitView = binding!!.socLoginLoggedProgressBar

    override fun getHaveAccButton(): TextView = binding!!.haveAccButton

    override fun getSocialGoogleButton(): MaterialButton = binding!!.socialGoogleButton

    override fun getSocLoginLoadingText(): TextView = binding!!.socLoginLoadingText

    override fun getRegistrationButton(): MaterialButton = binding!!.registrationButton

    override fun getFullScreenLoading(): ConstraintLayout = binding!!.fullScreenLoading

    override fun getPasswordTextInputLayout(): TextInputLayout = binding!!.passwordTextInputLayout

    /**
     * Reads root from the binding's nested emailHint object, so this card comes from a sub-binding
     * rather than from a view field of its own.
     */
    override fun getEmailHintRoot(): CardView = binding!!.emailHint.root

    /**
     * Takes the hint text from the password hint's nested object, not the email hint's. Only the
     * password hint's text is exposed, while both hints expose their root card.
     */
    override fun getHintText(): TextView = binding!!.passwordHint.hintText

    override fun getPasswordEditText(): EditText = binding!!.passwordEditText

    override fun getEmailEditText(): EditText = binding!!.emailEditText

    override fun getSocLoginLoadingProgressBar(): ProgressBar =
        binding!!.socLoginLoadingProgressBar

    /**
     * Typed as a plain View, so callers get no progress-bar methods without a cast.
     */
    override fun getLoadingProgressBar(): View = binding!!.loadingProgressBar

    override fun getBlockingView(): View = binding!!.blockingView

    override fun getSocLoginCloseImageButton(): ImageView = binding!!.socLoginCloseImageButton

    override fun getHeader(): TextView = binding!!.header

    override fun getAgreementCheckBox(): MaterialCheckBox = binding!!.agreementCheckBox

    /**
     * Pairs with getEmailHintRoot: the same kind of root card, but taken from the password hint's
     * nested object.
     */
    override fun getPasswordHintRoot(): CardView = binding!!.passwordHint.root

    /**
     * Returns the same root as getRootLayout, so both getters yield the identical view instance.
     */
    override fun getRoot3(): ViewGroup = binding!!.root


    /**
     * Builds the binding in one pass. It inflates the layout, then looks up each required child in
     * a fixed order, with each lookup nested inside the success of the one before. Only when every
     * lookup returns non-null is the binding stored and the root returned. The first null result
     * skips all remaining steps and falls through to the throw at the end. The parent may be null,
     * and the returned view is not attached to it here.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Passing false for attachToParent means parent only supplies layout parameters. Adding
        // the returned view to a hierarchy is left to the caller.
        val view: View = inflater.inflate(R.layout.registration_fragment, parent, false)
        // holds the id of the last looked-up view, reported if it is missing
        var id = IdResources3.emailEditText
        // The cast to a nullable type lets a missing view pass through as null. A view that exists
        // but has a different class instead throws ClassCastException here, before the
        // missing-view error can be reached.
        val emailEdit = ChildViewFinder.findChildViewById(view, id) as TextInputEditText?
        if (emailEdit != null) {
            // Writing id before each lookup keeps the error message accurate. For example, if the
            // email field is found but the email hint is not, id equals IdResources3.emailHint
            // when control reaches the throw.
            id = IdResources3.emailHint
            val emailHintView = ChildViewFinder.findChildViewById(view, id)
            if (emailHintView != null) {
                // Only the result of DescriptionHolder.bind is kept for the email hint; the raw
                // hint view is not stored separately.
                val emailHintBinding = DescriptionHolder.bind(emailHintView)
                id = IdResources3.emailTextInputLayout
                val textInputLayout = ChildViewFinder.findChildViewById(view, id) as TextInputLayout?
                if (textInputLayout != null) {
                    id = IdResources3.full_screen_loading
                    val constraintLayout =
                        ChildViewFinder.findChildViewById(view, id) as ConstraintLayout?
                    if (constraintLayout != null) {
                        id = IdResources3.passwordEditText
                        val passwordEdit = ChildViewFinder.findChildViewById(view, id) as TextInputEditText?
                        if (passwordEdit != null) {
                            id = IdResources3.passwordHint
                            val passwordHintView = ChildViewFinder.findChildViewById(view, id)
                            if (passwordHintView != null) {
                                val passwordHintBinding = DescriptionHolder.bind(passwordHintView)
                                // This is a second TextInputLayout lookup, distinct from the email
                                // one above. The two are kept as separate values and passed as
                                // separate constructor arguments.
                                id = IdResources3.passwordTextInputLayout
                                val textInputLayout2 =
                                    ChildViewFinder.findChildViewById(view, id) as TextInputLayout?
                                if (textInputLayout2 != null) {
                                    id =
                                        IdResources3.registration_agreement_check_box
                                    val materialCheckBox =
                                        ChildViewFinder.findChildViewById(view, id) as MaterialCheckBox?
                                    if (materialCheckBox != null) {
                                        id = IdResources3.registration_agreement_container
                                        // The agreement container is only checked for presence and
                                        // then dropped. The layout is rejected without it, yet no
                                        // getter exposes it. The same holds for the three button
                                        // separators, the registration button frame and the
                                        // loading frame below.
                                        if (ChildViewFinder.findChildViewById(view, id) != null) {
                                            id = IdResources3.registration_agreement_text
                                            val desc = ChildViewFinder.findChildViewById(view, id) as TextView?
                                            if (desc != null) {
                                                id = IdResources3.registration_and_login_blocking_view
                                                val blockingView = ChildViewFinder.findChildViewById(view, id)
                                                if (blockingView != null) {
                                                    id = IdResources3.registration_and_login_button_separator_left
                                                    // The left, "or" and right separators must all be
                                                    // present, and they are checked in that order. A
                                                    // missing one stops the chain with id naming that
                                                    // separator.
                                                    if (ChildViewFinder.findChildViewById(view, id) != null) {
                                                        id = IdResources3.registration_and_login_button_separator_or
                                                        if (ChildViewFinder.findChildViewById(view, id) != null) {
                                                            id = IdResources3.registration_and_login_button_separator_right
                                                            if (ChildViewFinder.findChildViewById(view, id) != null) {
                                                                id = IdResources3.registrationButton
                                                                val btnRegPos = ChildViewFinder.findChildViewById(view, id) as MaterialButton?
                                                                if (btnRegPos != null) {
                                                                    id = IdResources3.registrationButtonFrame
                                                                    // The button frame is presence-only, like the
                                                                    // container above. The registration button found
                                                                    // just before it is the one that gets stored.
                                                                    if (ChildViewFinder.findChildViewById(view, id) != null) {
                                                                        id = IdResources3.registration_have_acc_button
                                                                        val haveAccButton = ChildViewFinder.findChildViewById(view, id) as TextView?
                                                                        if (haveAccButton != null) {
                                                                            id = IdResources3.registration_header
                                                                            val text = ChildViewFinder.findChildViewById(view, id) as TextView?
                                                                            if (text != null) {
                                                                                id = IdResources3.registration_loading_frame
                                                                                // The loading frame must exist even though only the
                                                                                // progress bar inside the chain after it is stored.
                                                                                if (ChildViewFinder.findChildViewById(view, id) != null) {
                                                                                    id = IdResources3.registration_loading_progress_bar
                                                                                    val spinKitView = ChildViewFinder.findChildViewById(view, id) as SpinKitView?
                                                                                    if (spinKitView != null) {
                                                                                        id = IdResources3.registration_soc_login_close_image_button
                                                                                        val closeButton = ChildViewFinder.findChildViewById(view, id) as ImageView?
                                                                                        if (closeButton != null) {
                                                                                            id = IdResources3.registration_soc_login_loading_image
                                                                                            val loadingImageView = ChildViewFinder.findChildViewById(view, id) as ImageView?
                                                                                            if (loadingImageView != null) {
                                                                                                id = IdResources3.registration_soc_login_loading_progress_bar
                                                                                                val progressBar = ChildViewFinder.findChildViewById(view, id) as ProgressBar?
                                                                                                if (progressBar != null) {
                                                                                                    id = IdResources3.registration_soc_login_loading_text
                                                                                                    val loadingTextView = ChildViewFinder.findChildViewById(view, id) as TextView?
                                                                                                    if (loadingTextView != null) {
                                                                                                        id = IdResources3.registration_soc_login_logged_progress_bar
                                                                                                        // This is the second SpinKitView lookup in the
                                                                                                        // chain, separate from the registration loading bar
                                                                                                        // found earlier. Both are passed on to the binding.
                                                                                                        val loggedSpinKit = ChildViewFinder.findChildViewById(view, id) as SpinKitView?
                                                                                                        if (loggedSpinKit != null) {
                                                                                                            id =
                                                                                                                IdResources3.registration_social_google_button
                                                                                                            val socialGoogleBtn =
                                                                                                                ChildViewFinder.findChildViewById(view, id) as MaterialButton?
                                                                                                            if (socialGoogleBtn != null) {
                                                                                                                // The layout's root must be a ConstraintLayout. Any
                                                                                                                // other root class throws ClassCastException here,
                                                                                                                // after all child checks have passed.
                                                                                                                val viewRoot = view as ConstraintLayout
                                                                                                                // The constructor arguments are positional, so their
                                                                                                                // order must match RegistrationLayoutBinding's
                                                                                                                // parameter list. The values passed are exactly the
                                                                                                                // non-null results kept above, with presence-only
                                                                                                                // lookups left out. Assigning only here, after every
                                                                                                                // check, means binding is never left half-filled.
                                                                                                                this.binding =
                                                                                                                    RegistrationLayoutBinding(
                                                                                                                        viewRoot,
                                                                                                                        emailEdit,
                                                                                                                        emailHintBinding,
                                                                                                                        textInputLayout,
                                                                                                                        constraintLayout,
                                                                                                                        passwordEdit,
                                                                                                                        passwordHintBinding,
                                                                                                                        textInputLayout2,
                                                                                                                        materialCheckBox,
                                                                                                                        desc,
                                                                                                                        blockingView,
                                                                                                                        btnRegPos,
                                                                                                                        haveAccButton,
                                                                                                                        text,
                                                                                                                        spinKitView,
                                                                                                                        closeButton,
                                                                                                                        loadingImageView,
                                                                                                                        progressBar,
                                                                                                                        loadingTextView,
                                                                                                                        loggedSpinKit,
                                                                                                                        socialGoogleBtn
                                                                                                                    )
                                                                                                                // Returns the inflated root itself, the same
                                                                                                                // instance that getRootLayout and getRoot3 will
                                                                                                                // later return.
                                                                                                                return viewRoot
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
        // Reached only when some lookup returned null, and id then holds that lookup's id.
        // getResourceName gives the full "package:type/entry" name, so the message names the
        // missing view readably instead of as a raw integer.
        val resName = view.resources.getResourceName(id)
        // The message is the fixed prefix followed by the resource name. For example, a missing
        // header gives the prefix plus the name of IdResources3.registration_header. The binding
        // field keeps whatever value it had before this call.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                resName
            )
        )
    }

    /**
     * Does nothing and returns Unit, so calling it changes no state in this class.
     */
    override fun invalidateAll() = Unit

    /**
     * Drops the only reference to the bound views. The views themselves are not touched, and any
     * getter called afterwards throws until inflate succeeds again.
     */
    override fun unbind() {
        this.binding = null
    }
}
